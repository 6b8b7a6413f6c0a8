/*
 * Typed holder for a screen built around a media3 PlayerView in a CoordinatorLayout root.
 * Alongside the player it holds a TopBarBinding of controls, two checkboxes, two text inputs, one
 * TextInputLayout, a card, a button, a TaggedHolder state and several rows, layouts, texts and
 * images. The constructor stores its 21 arguments without checks, and getRoot returns root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import views.TopBarBinding;
import androidx.viewbinding.ViewBinding;
import app.media3.TaggedHolder;

public final class PlayerScreenBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final TextView title;
    public final MaterialCheckBox checkBox;
    public final ConstraintLayout layout;
    /**
     * Typed as TopBarBinding, the same type LoginFormBinding uses for its toolbar.
     */
    public final TopBarBinding controls;
    public final ConstraintLayout bottomBar;
    public final TextInputEditText input;
    public final MaterialCheckBox checkBox2;
    public final LinearLayout row;
    public final TextView subtitle;
    public final ImageView image;
    public final TaggedHolder state;
    public final LinearLayout row2;
    public final ConstraintLayout layout2;
    /**
     * A PlayerView shows no media until a Player is attached with setPlayer.
     */
    public final PlayerView player;
    public final ImageView icon;
    public final MaterialCardView card;
    public final ImageView image2;
    public final MaterialButton button;
    public final TextInputEditText input2;
    public final TextInputLayout inputLayout;
    /**
     * There are 21 positional parameters, among them two MaterialCheckBox, two TextInputEditText
     * and three ConstraintLayout, so swapping two of the same type still compiles. Arguments must
     * follow the field order.
     */
    public PlayerScreenBinding(CoordinatorLayout root, TextView title,
            MaterialCheckBox checkBox, ConstraintLayout layout, TopBarBinding controls,
            ConstraintLayout bottomBar, TextInputEditText input, MaterialCheckBox checkBox2,
            LinearLayout row, TextView subtitle, ImageView image, TaggedHolder state,
            LinearLayout row2, ConstraintLayout layout2, PlayerView player, ImageView icon,
            MaterialCardView card, ImageView image2, MaterialButton button, TextInputEditText input2,
            TextInputLayout inputLayout) {
        this.root = root;
        this.title = title;
        this.checkBox = checkBox;
        this.layout = layout;
        this.controls = controls;
        this.bottomBar = bottomBar;
        this.input = input;
        this.checkBox2 = checkBox2;
        this.row = row;
        this.subtitle = subtitle;
        this.image = image;
        this.state = state;
        this.row2 = row2;
        this.layout2 = layout2;
        this.player = player;
        this.icon = icon;
        this.card = card;
        this.image2 = image2;
        this.button = button;
        this.input2 = input2;
        this.inputLayout = inputLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
