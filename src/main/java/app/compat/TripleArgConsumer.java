/*
 * Consumer that applies one moveItems call to a SessionState, passing the three stored ints in
 * their original order.
 */
package app.compat;

import androidx.media3.common.util.Consumer;

public final class TripleArgConsumer implements Consumer {
    public final int first;
    public final int second;
    public final int third;

    public TripleArgConsumer(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // app.util.ValueConsumer
    public final void accept(Object obj) {
        ((SessionState) obj).moveItems(this.first, this.second, this.third);
    }
}
