/*
 * Groups a ConstraintLayout root with a HeaderBinding, a FrameLayout container and a RecyclerView,
 * each assigned once in the constructor; getRoot returns the ConstraintLayout.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garreno.app.databinding.HeaderBinding;

public final class ConstraintFrameListBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Holds a HeaderBinding object, not a View, under the name toolbar; it is reached only through
     * this field and is never what getRoot returns.
     */
    public final HeaderBinding toolbar;

    public final FrameLayout frameContainer;

    public final RecyclerView recyclerView;

    public ConstraintFrameListBinding(ConstraintLayout rootView,
            HeaderBinding toolbar, FrameLayout frameContainer,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
