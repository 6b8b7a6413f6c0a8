/*
 * Consumer that calls setEnabled on a SessionState with the stored count first and the enabled
 * flag second.
 */
package app.compat;

import androidx.media3.common.util.Consumer;

public final class BooleanIntConsumer implements Consumer {
    public final boolean enabled;
    public final int count;

    public BooleanIntConsumer(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }

    @Override // app.util.ValueConsumer
    public final void accept(Object obj) {
        ((SessionState) obj).setEnabled(this.count, this.enabled);
    }
}
