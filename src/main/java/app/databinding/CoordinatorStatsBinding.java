/*
 * Holds a stats screen rooted in a CoordinatorLayout with a nested ToolbarBinding and five
 * TextViews, all set once by the constructor; getRoot returns the layout.
 */
package app.databinding;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorStatsBinding implements ViewBinding {

    public final TextView countView;

    public final TextView dateView;

    public final TextView likesView;

    public final CoordinatorLayout root;

    public final TextView sharesView;

    public final ToolbarBinding toolbarBinding;

    public final TextView viewsView;

    /**
     * The five TextViews are assigned by position: the first goes to countView, then likesView,
     * sharesView and viewsView, and the last goes to dateView. Swapping two arguments swaps what
     * those fields show.
     */
    public CoordinatorStatsBinding(
        final CoordinatorLayout coordinatorLayout,
        final ToolbarBinding toolbarBinding,
        final TextView textView,
        final TextView textView2,
        final TextView textView3,
        final TextView textView4,
        final TextView textView5
    ) {
        this.root = coordinatorLayout;
        this.toolbarBinding = toolbarBinding;
        this.countView = textView;
        this.likesView = textView2;
        this.sharesView = textView3;
        this.viewsView = textView4;
        this.dateView = textView5;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
