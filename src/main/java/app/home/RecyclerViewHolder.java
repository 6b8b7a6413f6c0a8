/*
 * A row holder for HomeCategoryAdapter whose view is the RecyclerView at the root of an
 * EmptyStateBinding, so each row hosts a nested list.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.EmptyStateBinding;

public final class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public final EmptyStateBinding binding;
    public final HomeCategoryAdapter owner;

    public RecyclerViewHolder(HomeCategoryAdapter homeCategoryAdapter, EmptyStateBinding emptyStateBinding) {
        super((RecyclerView) emptyStateBinding.root);
        this.owner = homeCategoryAdapter;
        this.binding = emptyStateBinding;
    }
}
