/*
 * Wraps only a FrameLayout root with no child references; the constructor stores it and getRoot
 * returns it unchanged.
 */
package app.databinding;

import android.widget.FrameLayout;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    public FrameBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
