/*
 * Pairs a root ConstraintLayout with one RecyclerView, both set once by the constructor; getRoot
 * returns the layout.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerBinding implements ViewBinding {

    public final RecyclerView list;

    public final ConstraintLayout root;

    public ConstraintRecyclerBinding(
        final ConstraintLayout constraintLayout,
        final RecyclerView recyclerView
    ) {
        this.root = constraintLayout;
        this.list = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
