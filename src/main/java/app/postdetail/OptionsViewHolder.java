/*
 * Holds one bottom sheet option row and keeps its binding and a RetryListener alongside the row
 * for later use.
 */
package app.postdetail;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.sheet.BottomSheetItemBinding;

public final class OptionsViewHolder extends RecyclerView.ViewHolder {
    public final RetryListener listener;
    public final BottomSheetItemBinding binding;


    public OptionsViewHolder(RetryListener listener, BottomSheetItemBinding binding) {
        // The binding's root is cast to LinearLayout, so the item layout must have one at its root
        // or construction throws ClassCastException.
        super((LinearLayout) binding.root);
        this.listener = listener;
        this.binding = binding;
    }
}
