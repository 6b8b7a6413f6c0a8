/*
 * A row holder wrapping the ConstraintLayout root of a BottomSheetItemBinding, which it keeps so
 * that binding's views can be reached from the holder.
 */
package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.sheet.BottomSheetItemBinding;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final BottomSheetItemBinding binding;

    public ConstraintViewHolder(BottomSheetItemBinding bottomSheetItemBinding) {
        super((ConstraintLayout) bottomSheetItemBinding.root);
        this.binding = bottomSheetItemBinding;
    }
}
