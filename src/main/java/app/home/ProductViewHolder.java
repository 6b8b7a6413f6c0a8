/*
 * A row holder for ContentListAdapter built on the ConstraintLayout root of a CustomButtonBinding.
 * It keeps the binding, the owning adapter and the ProductListener passed in with them.
 */
package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.CustomButtonBinding;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final CustomButtonBinding binding;
    public final ProductListener listener;
    public final ContentListAdapter owner;

    public ProductViewHolder(ContentListAdapter contentListAdapter, ProductListener productListener, CustomButtonBinding customButtonBinding) {
        super((ConstraintLayout) customButtonBinding.root);
        this.owner = contentListAdapter;
        this.listener = productListener;
        this.binding = customButtonBinding;
    }
}
