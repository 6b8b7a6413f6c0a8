/*
 * Holds a list panel rooted in a CoordinatorLayout: a nested ToolbarBinding, button and
 * empty-state bindings, a TaggedHolder and a RecyclerView, all set once by the constructor;
 * getRoot returns the coordinator layout.
 */
package app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.garreno.app.databinding.CustomButtonBinding;
import com.garreno.app.databinding.EmptyStateBinding;
import app.media3.TaggedHolder;

public final class CoordinatorListPanelBinding implements ViewBinding {

    public final EmptyStateBinding actions;

    public final CustomButtonBinding footer;

    public final TaggedHolder fab;

    public final RecyclerView list;

    public final CoordinatorLayout root;

    public final ToolbarBinding toolbarBinding;

    /**
     * Unlike CoordinatorListBinding, here the CustomButtonBinding becomes footer, the
     * EmptyStateBinding becomes actions and the TaggedHolder becomes fab. The same field names
     * therefore hold different types in these two bindings.
     */
    public CoordinatorListPanelBinding(
        final CoordinatorLayout coordinatorLayout,
        final ToolbarBinding toolbarBinding,
        final CustomButtonBinding customButtonBinding,
        final EmptyStateBinding emptyStateBinding,
        final TaggedHolder taggedHolder,
        final RecyclerView recyclerView
    ) {
        this.root = coordinatorLayout;
        this.toolbarBinding = toolbarBinding;
        this.footer = customButtonBinding;
        this.actions = emptyStateBinding;
        this.fab = taggedHolder;
        this.list = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
