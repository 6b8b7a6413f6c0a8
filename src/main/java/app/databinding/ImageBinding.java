package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The ImageView itself is the root; both constructors set only that field.
 */
public final class ImageBinding implements ViewBinding {

    public final ImageView root;

    public ImageBinding(
        final ImageView imageView
    ) {
        this.root = imageView;
    }

    public ImageBinding(
        final ImageView imageView,
        final FrameLayout frameLayout
    ) {
        this.root = imageView;
    }

    @Override
    public ImageView getRoot() {
        return root;
    }
}
