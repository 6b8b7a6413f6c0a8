package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup for the view binding classes: the id comes first and the root second, and the
 * search is handed to ViewBindings. Returns null when no child has the id.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
