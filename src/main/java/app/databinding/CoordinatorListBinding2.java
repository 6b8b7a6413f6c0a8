/*
 * Keeps a CoordinatorLayout root with a ToolbarBinding, an EmptyStateBinding, a TaggedHolder and a
 * RecyclerView, each assigned once in the constructor; getRoot returns the root. Its members and
 * constructor are the same as CoordinatorGridBinding's, yet the two are distinct types, and
 * neither can be passed where the other is expected.
 */
package app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media3.TaggedHolder;
import com.garreno.app.databinding.EmptyStateBinding;

public final class CoordinatorListBinding2 implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public final ToolbarBinding toolbar;

    public final EmptyStateBinding counterView;

    public final TaggedHolder emptyState;

    public final RecyclerView recyclerView;

    public CoordinatorListBinding2(CoordinatorLayout rootView,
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
