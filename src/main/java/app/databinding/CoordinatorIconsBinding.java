/*
 * Holds a CoordinatorLayout root and two ImageViews, set once by the constructor; the first image
 * becomes iconOne and the second iconTwo, and getRoot returns the layout.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorIconsBinding implements ViewBinding {

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final CoordinatorLayout root;

    public CoordinatorIconsBinding(
        final CoordinatorLayout coordinatorLayout,
        final ImageView imageView,
        final ImageView imageView2
    ) {
        this.root = coordinatorLayout;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
