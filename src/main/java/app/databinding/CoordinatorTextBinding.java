/*
 * Holds a CoordinatorLayout root, a HeaderBinding, an AppCompatTextView and a RecyclerView, all
 * final and set only by the constructor; getRoot returns the root.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garreno.app.databinding.HeaderBinding;

/**
 * Layout binding for coordinator layout with text
 */
public final class CoordinatorTextBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    /**
     * The nested HeaderBinding is named header here but toolbar in ConstraintFrameListBinding, so
     * code shared between those screens must use different member names.
     */
    public final HeaderBinding header;

    public final AppCompatTextView titleText;

    public final RecyclerView recyclerView;

    public CoordinatorTextBinding(CoordinatorLayout rootView,
            HeaderBinding header, AppCompatTextView titleText,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
