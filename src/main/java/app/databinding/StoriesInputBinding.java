/*
 * Holds a root ConstraintLayout with a media3 PlayerView, two images, a TaggedHolder, a send
 * button, a duration button and one text input with its layout, all set once by the constructor;
 * getRoot returns the root.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.garreno.app.ui.stories.preview.StoriesDurationButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import app.media3.TaggedHolder;

public final class StoriesInputBinding implements ViewBinding {

    public final TaggedHolder actions;

    public final ImageView avatar;

    public final StoriesDurationButton durationButton;

    public final MaterialButton sendButton;

    public final PlayerView player;

    public final TextInputEditText inputField;

    public final TextInputLayout inputLayout;

    public final ImageView icon;

    public final ConstraintLayout root;

    /**
     * The two ImageViews are told apart by position: the first becomes avatar, and the second,
     * which comes after the MaterialButton, becomes icon. The TaggedHolder is stored as actions
     * and the MaterialButton as sendButton.
     */
    public StoriesInputBinding(
        final ConstraintLayout constraintLayout,
        final ImageView imageView,
        final TaggedHolder taggedHolder,
        final PlayerView playerView,
        final MaterialButton materialButton,
        final ImageView imageView2,
        final StoriesDurationButton storiesDurationButton,
        final TextInputEditText textInputEditText,
        final TextInputLayout textInputLayout
    ) {
        this.root = constraintLayout;
        this.avatar = imageView;
        this.actions = taggedHolder;
        this.player = playerView;
        this.sendButton = materialButton;
        this.icon = imageView2;
        this.durationButton = storiesDurationButton;
        this.inputField = textInputEditText;
        this.inputLayout = textInputLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
