/*
 * Binds an image layout whose root is itself an ImageView. inflate creates the layout, adds it to
 * a parent when asked, and wraps it, and root and icon both refer to that one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {

    public final ImageView root;

    /** The same ImageView as root, under its id. */
    public final ImageView icon;

    public ImageBinding(
        final ImageView imageView
    ) {
        this.root = imageView;
        this.icon = imageView;
    }

    public ImageBinding(
        final ImageView imageView,
        final FrameLayout frameLayout
    ) {
        this.root = imageView;
        this.icon = imageView;
    }

    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the inflated view itself rather than the
        // parent, which lets the cast to ImageView below hold. Attaching is then done by hand, and
        // a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(com.garreno.app.R.layout.image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ImageBinding((ImageView) root);
    }

    @Override
    public ImageView getRoot() {
        return root;
    }
}
