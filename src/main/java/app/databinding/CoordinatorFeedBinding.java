/*
 * Holds a feed screen rooted in a CoordinatorLayout: a nested DetailScreenBinding, button and
 * empty-state bindings, an image, a frame, a TaggedHolder and a RecyclerView, all fixed by the
 * constructor; getRoot returns the coordinator layout.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.garreno.app.databinding.CustomButtonBinding;
import com.garreno.app.databinding.EmptyStateBinding;
import app.media3.TaggedHolder;

public final class CoordinatorFeedBinding implements ViewBinding {

    public final EmptyStateBinding actions;

    public final CustomButtonBinding footer;

    public final TaggedHolder fab;

    public final FrameLayout frame;

    public final ImageView imageView;

    public final RecyclerView list;

    public final CoordinatorLayout root;

    public final DetailScreenBinding toolbarBinding;

    /**
     * Field names do not follow the argument types: the DetailScreenBinding becomes
     * toolbarBinding, the CustomButtonBinding becomes footer, the EmptyStateBinding becomes
     * actions and the TaggedHolder becomes fab, so check these assignments before wiring callers.
     */
    public CoordinatorFeedBinding(
        final CoordinatorLayout coordinatorLayout,
        final DetailScreenBinding detailScreenBinding,
        final CustomButtonBinding customButtonBinding,
        final EmptyStateBinding emptyStateBinding,
        final ImageView imageView,
        final FrameLayout frameLayout,
        final TaggedHolder taggedHolder,
        final RecyclerView recyclerView
    ) {
        this.root = coordinatorLayout;
        this.toolbarBinding = detailScreenBinding;
        this.footer = customButtonBinding;
        this.actions = emptyStateBinding;
        this.imageView = imageView;
        this.frame = frameLayout;
        this.fab = taggedHolder;
        this.list = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
