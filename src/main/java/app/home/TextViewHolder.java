/*
 * A row holder for a MultiTypeAdapter whose view is the TextView at the root of a ToolbarBinding;
 * it keeps that binding and the owning adapter.
 */
package app.home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import shared.ToolbarBinding;
import app.ui.multiadapter.MultiTypeAdapter;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final ToolbarBinding binding;
    public final MultiTypeAdapter owner;

    public TextViewHolder(MultiTypeAdapter multiTypeAdapter, ToolbarBinding toolbarBinding) {
        super((TextView) toolbarBinding.root);
        this.owner = multiTypeAdapter;
        this.binding = toolbarBinding;
    }
}
