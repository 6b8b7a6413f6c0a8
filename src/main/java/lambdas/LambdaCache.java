package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas kept across recompositions, for the rebuilt lambdas that pass the composer
 * themselves.
 */
public final class LambdaCache {
    private LambdaCache() {
    }

    /** The composable lambda of {@code block} under {@code key}, remembered in {@code composer}. */
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
