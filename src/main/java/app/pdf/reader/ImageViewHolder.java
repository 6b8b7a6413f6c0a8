/*
 * Holds a list item whose root view is a TouchImageView, keeping its binding and owning
 * PdfPageAdapter so adapter code can reach both.
 */
package app.pdf.reader;

import androidx.recyclerview.widget.RecyclerView;

import com.ortiz.touchview.TouchImageView;

import databinding.AttachmentBinding;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final AttachmentBinding binding;
    public final PdfPageAdapter owner;

    public ImageViewHolder(PdfPageAdapter parent, AttachmentBinding binding) {
        // The cast throws ClassCastException if the binding's root is any other view type.
        super((TouchImageView) binding.root);
        this.owner = parent;
        this.binding = binding;
    }
}
