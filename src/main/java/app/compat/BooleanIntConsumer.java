package app.compat;

import app.util.ValueConsumer;

public final class BooleanIntConsumer implements ValueConsumer {
    public final boolean enabled;
    public final int count;

    public BooleanIntConsumer(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }

    /**
     * The arguments go out as count then enabled, the reverse of the constructor order.
     */
    @Override // app.util.ValueConsumer
    public final void accept(Object obj) {
        ((SessionState) obj).setEnabled(this.count, this.enabled);
    }
}
