/*
 * Pairs a root ConstraintLayout with a single title TextView, both fixed at construction; getRoot
 * returns the layout.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTitleBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView titleView;

    public ConstraintTitleBinding(
        final ConstraintLayout constraintLayout,
        final TextView textView
    ) {
        this.root = constraintLayout;
        this.titleView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
