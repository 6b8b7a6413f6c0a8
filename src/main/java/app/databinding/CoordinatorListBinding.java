/*
 * Holds a list screen rooted in a CoordinatorLayout with a RecyclerView, nested button and
 * empty-state bindings and a TaggedHolder, all fixed by the constructor; getRoot returns the
 * layout.
 */
package app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.garreno.app.databinding.CustomButtonBinding;
import com.garreno.app.databinding.EmptyStateBinding;
import app.media3.TaggedHolder;

public final class CoordinatorListBinding implements ViewBinding {

    public final TaggedHolder actions;

    public final EmptyStateBinding footer;

    public final RecyclerView list;

    public final CoordinatorLayout root;

    public final CustomButtonBinding toolbarBinding;

    /**
     * The CustomButtonBinding is kept as toolbarBinding, the EmptyStateBinding as footer and the
     * TaggedHolder as actions.
     */
    public CoordinatorListBinding(
        final CoordinatorLayout coordinatorLayout,
        final CustomButtonBinding customButtonBinding,
        final EmptyStateBinding emptyStateBinding,
        final RecyclerView recyclerView,
        final TaggedHolder taggedHolder
    ) {
        this.root = coordinatorLayout;
        this.toolbarBinding = customButtonBinding;
        this.footer = emptyStateBinding;
        this.list = recyclerView;
        this.actions = taggedHolder;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
