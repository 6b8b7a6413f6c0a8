/*
 * Keeps references to a ConstraintLayout root, a MaterialButton and an ImageView, and exposes the
 * root through getRoot.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    public final ImageView actionIcon;

    /**
     * Takes actionIcon first, unlike the field order, so callers must pass the ImageView before
     * the root and the button.
     */
    public ButtonBarBinding(ImageView actionIcon, ConstraintLayout rootView,
            MaterialButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionIcon = actionIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
