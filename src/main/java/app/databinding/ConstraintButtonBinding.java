/*
 * Holds a ConstraintLayout root with its button and icon, set once by the constructor; getRoot
 * returns that layout.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonBinding implements ViewBinding {

    public final MaterialButton button;

    public final ImageView icon;

    public final ConstraintLayout root;

    /**
     * The root is the second argument, after the image, not the first.
     */
    public ConstraintButtonBinding(
        final ImageView imageView,
        final ConstraintLayout constraintLayout,
        final MaterialButton materialButton
    ) {
        this.root = constraintLayout;
        this.button = materialButton;
        this.icon = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
