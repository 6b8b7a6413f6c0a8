/*
 * Acts as a no-argument factory: each call creates a new snapshot-backed mutable long state seeded
 * with the captured value.
 */
package app.ui.slider;

import androidx.compose.runtime.SnapshotLongStateKt;

import kotlin.jvm.functions.Function0;

public final class LongStateFactory implements Function0 {
    public final long $value;

    public LongStateFactory(long value) {
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        return SnapshotLongStateKt.mutableLongStateOf(this.$value);
    }
}
