/*
 * Consumer that seeks the given SessionState to the long position stored at construction.
 */
package app.compat;

import androidx.media3.common.util.Consumer;

public final class LongConsumer implements Consumer {
    public final long value;

    public LongConsumer(long value) {
        this.value = value;
    }

    @Override // app.util.ValueConsumer
    public final void accept(Object obj) {
        ((SessionState) obj).seekTo(this.value);
    }
}
