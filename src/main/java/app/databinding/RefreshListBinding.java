/*
 * Holds a CoordinatorLayout root with the appBar member, three nested bindings, a RecyclerView and
 * a SwipeRefreshLayout, each set once in the constructor. getRoot returns the CoordinatorLayout,
 * not the SwipeRefreshLayout.
 */
package app.databinding;

import androidx.appcompat.widget.p1_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garreno.app.databinding.CustomButtonBinding;
import com.garreno.app.databinding.EmptyStateBinding;
import com.garreno.app.databinding.ErrorStateBinding;

public final class RefreshListBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public final p1_2 appBar;

    /**
     * The nested binding types do not follow the field names: loadingView is an EmptyStateBinding,
     * counterView a CustomButtonBinding and emptyState an ErrorStateBinding.
     */
    public final EmptyStateBinding loadingView;

    public final CustomButtonBinding counterView;

    public final ErrorStateBinding emptyState;

    public final RecyclerView recyclerView;

    /**
     * Because this is a SwipeRefreshLayout, refresh listeners and the refreshing indicator are
     * driven through this field rather than through the root.
     */
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(CoordinatorLayout rootView,
            p1_2 appBar, EmptyStateBinding loadingView,
            CustomButtonBinding counterView, ErrorStateBinding emptyState,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.loadingView = loadingView;
        this.counterView = counterView;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
