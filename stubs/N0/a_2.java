// Stands in for Compose runtime's shrunk ComposableLambdaKt (N0.a_2): c is rememberComposableLambda,
// tracked, handed on to the served one.
package N0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class a_2 {
    private a_2() {
    }

    /** The composable lambda of {@code block} under {@code key}, remembered in {@code composer}. */
    public static ComposableLambda c(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
