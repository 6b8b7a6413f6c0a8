package app.compat;

import app.util.ValueConsumer;

public final class LongConsumer implements ValueConsumer {
    public final long value;

    public LongConsumer(long value) {
        this.value = value;
    }

    /**
     * The stored value goes unchanged to seekTo every time accept runs. obj must be a
     * SessionState.
     */
    @Override // app.util.ValueConsumer
    public final void accept(Object obj) {
        ((SessionState) obj).seekTo(this.value);
    }
}
