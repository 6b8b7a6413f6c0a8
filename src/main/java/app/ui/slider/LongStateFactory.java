package app.ui.slider;

import androidx.compose.runtime.ParcelableSnapshotMutableLongState;

import functions.Action2;

public final class LongStateFactory implements Action2 {
    public final long $value;

    public LongStateFactory(long value) {
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        // The value read into i is never used.
        int i = androidx.compose.runtime.a_2.b;
        // Each call returns a fresh state holding the captured value.
        return new ParcelableSnapshotMutableLongState(this.$value);
    }
}
