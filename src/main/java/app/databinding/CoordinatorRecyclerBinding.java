/*
 * Holds a list screen rooted in a CoordinatorLayout with an AttachmentBinding header, button and
 * empty-state bindings, a TaggedHolder and a RecyclerView, all fixed by the constructor; getRoot
 * returns the layout.
 */
package app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.widgets.AttachmentBinding;
import com.garreno.app.databinding.CustomButtonBinding;
import com.garreno.app.databinding.EmptyStateBinding;
import app.media3.TaggedHolder;

public final class CoordinatorRecyclerBinding implements ViewBinding {

    public final TaggedHolder actions;

    public final CustomButtonBinding footer;

    public final AttachmentBinding header;

    public final RecyclerView list;

    public final CoordinatorLayout root;

    public final EmptyStateBinding toolbar;

    /**
     * The EmptyStateBinding is stored in a field named toolbar, the CustomButtonBinding as footer
     * and the TaggedHolder as actions. This differs from the other coordinator bindings, where
     * toolbarBinding and footer hold other types.
     */
    public CoordinatorRecyclerBinding(
        final CoordinatorLayout coordinatorLayout,
        final AttachmentBinding attachmentBinding,
        final CustomButtonBinding customButtonBinding,
        final EmptyStateBinding emptyStateBinding,
        final TaggedHolder taggedHolder,
        final RecyclerView recyclerView
    ) {
        this.root = coordinatorLayout;
        this.header = attachmentBinding;
        this.footer = customButtonBinding;
        this.toolbar = emptyStateBinding;
        this.actions = taggedHolder;
        this.list = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
