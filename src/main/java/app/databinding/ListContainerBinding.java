/*
 * Typed holder for a list screen with a CoordinatorLayout root. It holds a nested toolbar binding,
 * a CustomButtonBinding header, an EmptyStateBinding, a TaggedHolder for the error state and the
 * RecyclerView. Its fields match ListFragmentBinding's, but this class has no inflate method, so
 * the views are passed to the constructor already found.
 */
package app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garreno.app.databinding.CustomButtonBinding;
import com.garreno.app.databinding.EmptyStateBinding;
import androidx.viewbinding.ViewBinding;
import app.media3.TaggedHolder;

public final class ListContainerBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ToolbarBinding toolbar;
    public final CustomButtonBinding header;
    public final EmptyStateBinding emptyState;
    public final TaggedHolder errorState;
    public final RecyclerView list;
    public ListContainerBinding(CoordinatorLayout root, ToolbarBinding toolbar,
            CustomButtonBinding header, EmptyStateBinding emptyState, TaggedHolder errorState,
            RecyclerView list) {
        this.root = root;
        this.toolbar = toolbar;
        this.header = header;
        this.emptyState = emptyState;
        this.errorState = errorState;
        this.list = list;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
