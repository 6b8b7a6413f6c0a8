/*
 * Typed holder for a thumbnail layout: one text and one image under a ConstraintLayout root. The
 * constructor stores all three without checks, and getRoot returns root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThumbnailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView text;
    public final ImageView image;
    public ThumbnailBinding(ConstraintLayout root, TextView text, ImageView image) {
        this.root = root;
        this.text = text;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
