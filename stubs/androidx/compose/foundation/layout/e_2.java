// Stands in for Compose foundation's BoxKt under its shrunk name (a = Box with a modifier only),
// handing on to the served Box.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class e_2 {
    private e_2() {
    }

    /** An empty box laid out by {@code modifier}, in {@code composer}. */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
