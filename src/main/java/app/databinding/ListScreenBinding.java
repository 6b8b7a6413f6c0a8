/*
 * Typed holder for a list screen with swipe-to-refresh. A ConstraintLayout root holds a second
 * ConstraintLayout, a toolbar binding, header, empty-state and error-state bindings, the
 * RecyclerView and a SwipeRefreshLayout. It carries the same nested bindings as
 * ListFragmentBinding but has no inflate method, so callers pass the views in.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import com.garreno.app.databinding.CustomButtonBinding;
import com.garreno.app.databinding.EmptyStateBinding;
import app.media3.TaggedHolder;

public final class ListScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout layout;
    public final ToolbarBinding toolbar;
    public final CustomButtonBinding header;
    public final EmptyStateBinding emptyState;
    public final TaggedHolder errorState;
    public final RecyclerView list;
    /**
     * A SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is called on it.
     */
    public final SwipeRefreshLayout refresh;
    public ListScreenBinding(ConstraintLayout root, ConstraintLayout layout, ToolbarBinding toolbar,
            CustomButtonBinding header, EmptyStateBinding emptyState, TaggedHolder errorState,
            RecyclerView list, SwipeRefreshLayout refresh) {
        this.root = root;
        this.layout = layout;
        this.toolbar = toolbar;
        this.header = header;
        this.emptyState = emptyState;
        this.errorState = errorState;
        this.list = list;
        this.refresh = refresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
