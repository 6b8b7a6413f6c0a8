/*
 * Keeps a CoordinatorLayout root plus four members: a ToolbarBinding, an EmptyStateBinding, a
 * TaggedHolder and a RecyclerView, each set once by the constructor; getRoot returns the root. Its
 * fields and constructor signature match CoordinatorListBinding2 exactly, so both are filled the
 * same way.
 */
package app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media3.TaggedHolder;
import com.garreno.app.databinding.EmptyStateBinding;

/**
 * Layout binding for a coordinator layout with a toolbar and a list
 */
public final class CoordinatorGridBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public final ToolbarBinding toolbar;

    /**
     * counterView is typed EmptyStateBinding, while emptyState is a TaggedHolder; wire these by
     * type, not by name.
     */
    public final EmptyStateBinding counterView;

    public final TaggedHolder emptyState;

    public final RecyclerView recyclerView;

    public CoordinatorGridBinding(CoordinatorLayout rootView,
            ToolbarBinding toolbar, EmptyStateBinding counterView,
            TaggedHolder emptyState, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.counterView = counterView;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
