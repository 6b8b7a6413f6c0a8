package state;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * What an effect leaves behind to undo itself: Compose disposes it by running runAction.
 */
public interface Disposable extends DisposableEffectResult {
    /** Undoes what the effect set up. */
    void runAction();

    @Override
    default void dispose() {
        runAction();
    }
}
