/*
 * Holds a CoordinatorLayout root, a ToolbarBinding and a RecyclerView, all final and set by the
 * constructor; getRoot returns the root.
 */
package app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout binding for list screen 2
 */
public final class ListScreenBinding2 implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    /**
     * Here the ToolbarBinding is named toolbarContainer, not toolbar as in CoordinatorGridBinding
     * and CoordinatorListBinding2, so shared code cannot use one field name across them.
     */
    public final ToolbarBinding toolbarContainer;

    public final RecyclerView recyclerView;

    public ListScreenBinding2(CoordinatorLayout rootView,
            ToolbarBinding toolbarContainer, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbarContainer = toolbarContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
