package handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds a callback to run later.
 */
public class CallbackHolder {
    public final Function0<Unit> callback;

    public CallbackHolder(Function0<Unit> callback) {
        this.callback = callback;
    }
}
