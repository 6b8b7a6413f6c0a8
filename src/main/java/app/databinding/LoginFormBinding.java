/*
 * Typed holder for a form screen inside a CoordinatorLayout. It holds a TopBarBinding toolbar, a
 * MaterialCardView, a title, two rows, a ComposeView, one text input with its TextInputLayout, a
 * progress bar, a button, an image and a TaggedHolder state. The constructor stores its thirteen
 * arguments without checks, and getRoot returns root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import views.TopBarBinding;
import androidx.viewbinding.ViewBinding;
import app.media3.TaggedHolder;

public final class LoginFormBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /**
     * Typed as TopBarBinding from the views package, unlike the ToolbarBinding held by the list
     * and form screens here.
     */
    public final TopBarBinding toolbar;
    public final MaterialCardView card;
    public final TextView title;
    public final LinearLayout row;
    /**
     * A ComposeView renders nothing until setContent is called on it.
     */
    public final ComposeView compose;
    public final LinearLayout row2;
    public final TaggedHolder state;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final ProgressBar progress;
    public final MaterialButton button;
    public final ImageView image;
    public LoginFormBinding(CoordinatorLayout root, TopBarBinding toolbar,
            MaterialCardView card, TextView title, LinearLayout row, ComposeView compose,
            LinearLayout row2, TaggedHolder state, TextInputEditText input,
            TextInputLayout inputLayout, ProgressBar progress, MaterialButton button,
            ImageView image) {
        this.root = root;
        this.toolbar = toolbar;
        this.card = card;
        this.title = title;
        this.row = row;
        this.compose = compose;
        this.row2 = row2;
        this.state = state;
        this.input = input;
        this.inputLayout = inputLayout;
        this.progress = progress;
        this.button = button;
        this.image = image;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
