package app.databinding;

import android.widget.FrameLayout;

/**
 * Binding that exposes only the root frame and no child views.
 */
public final class FrameBinding implements I4.a_2 {
    public final FrameLayout rootView;

    public FrameBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

}
