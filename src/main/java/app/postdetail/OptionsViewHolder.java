package app.postdetail;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.D0_2;

import binding.BottomSheetItemBinding;

public final class OptionsViewHolder extends D0_2 {
    public final RetryListener listener;
    public final BottomSheetItemBinding binding;


    public OptionsViewHolder(RetryListener listener, BottomSheetItemBinding binding) {
        // The binding root must be a LinearLayout, or construction throws ClassCastException.
        super((LinearLayout) binding.root);
        this.listener = listener;
        this.binding = binding;
    }
}
