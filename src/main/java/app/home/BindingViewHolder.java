/*
 * A row holder for a MultiTypeAdapter that keeps the ImageBinding whose root view it wraps, along
 * with the owning adapter.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageBinding;
import app.ui.multiadapter.MultiTypeAdapter;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter owner;
    public final ImageBinding binding;

    public BindingViewHolder(MultiTypeAdapter multiTypeAdapter, ImageBinding imageBinding) {
        super(imageBinding.root);
        this.owner = multiTypeAdapter;
        this.binding = imageBinding;
    }
}
