// Stands in for lifecycle's shrunk static holder g_2 (merged helpers): p is
// ViewTreeLifecycleOwner.set, handed on to the served one.
package androidx.lifecycle;

import android.view.View;

public final class g_2 {
    private g_2() {
    }

    /** Sets (or with null clears) the lifecycle owner of {@code view}'s tree. */
    public static void p(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }
}
