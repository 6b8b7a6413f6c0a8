package views;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Finds a view by id among the direct children of a root view and their descendants, without
 * matching the root itself: what view bindings use to bind a layout. The id comes first. The
 * methods are one lookup under the names the callers use.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    @Nullable
    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Nullable
    public static View find(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    @Nullable
    public static View findView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    @Nullable
    public static View findById(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    @Nullable
    public static View findChild(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    @Nullable
    public static View findChildView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    @Nullable
    public static View findChildById(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    /** Throws unless called on the main thread. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
