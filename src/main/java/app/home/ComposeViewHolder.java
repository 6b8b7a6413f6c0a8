/*
 * A row holder for HomeCategoryAdapter whose view is the ComposeView at the root of a
 * ComposeBinding; it keeps both the binding and the owning adapter.
 */
package app.home;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ComposeBinding;

public final class ComposeViewHolder extends RecyclerView.ViewHolder {
    public final ComposeBinding binding;
    public final HomeCategoryAdapter owner;

    public ComposeViewHolder(HomeCategoryAdapter homeCategoryAdapter, ComposeBinding composeBinding) {
        super((ComposeView) composeBinding.root);
        this.owner = homeCategoryAdapter;
        this.binding = composeBinding;
    }
}
