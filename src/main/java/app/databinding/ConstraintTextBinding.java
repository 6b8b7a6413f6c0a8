/*
 * Holds a root ConstraintLayout and two TextViews, set once by the constructor; getRoot returns
 * the layout.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {

    public final TextView subtitleView;

    public final ConstraintLayout root;

    public final TextView titleView;

    /**
     * The first TextView becomes titleView and the second becomes subtitleView, so the order of
     * the arguments decides which text goes where.
     */
    public ConstraintTextBinding(
        final ConstraintLayout constraintLayout,
        final TextView textView,
        final TextView textView2
    ) {
        this.root = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
