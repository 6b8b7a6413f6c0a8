/*
 * Holds direct references to a screen's CoordinatorLayout root, a divider View, a
 * CustomBottomNavigation and a second CoordinatorLayout, each set once by the constructor; getRoot
 * returns the outer root.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garreno.app.utils.views.CustomBottomNavigation;

public final class BottomNavBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public final View divider;

    public final CustomBottomNavigation bottomNavigation;

    public final CoordinatorLayout contentContainer;

    /**
     * Stores each argument unchanged and checks none for null, so a missing view only shows up
     * when a caller uses that field.
     */
    public BottomNavBinding(CoordinatorLayout rootView, View divider,
            CustomBottomNavigation bottomNavigation,
            CoordinatorLayout contentContainer) {
        this.rootView = rootView;
        this.divider = divider;
        this.bottomNavigation = bottomNavigation;
        this.contentContainer = contentContainer;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
