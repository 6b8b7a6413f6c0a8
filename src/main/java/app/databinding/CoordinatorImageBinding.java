/*
 * Holds a CoordinatorLayout root and two ImageViews, all set once at construction; getRoot returns
 * the root.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorImageBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    /**
     * primaryImage and secondaryImage share a type, so argument order alone decides which view
     * lands in which field.
     */
    public CoordinatorImageBinding(CoordinatorLayout rootView,
            ImageView primaryImage, ImageView secondaryImage) {
        this.rootView = rootView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
