package app.render;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.f0_2;
import androidx.concurrent.futures.j_2;
import app.session.OptionHolder;

/**
 * A task picked by {@link #kind}: 1 initialises the GL renderer of a {@link KeyMappingConstants}
 * ({@link #target}) in the dynamic range of an {@link OptionHolder} ({@link #first}) and completes
 * a completer ({@link #second}); 9 removes a capture callback ({@link #second}) from a session
 * config ({@link #first}).
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedRunnable(Object target, int kind, Object first, Object second) {
        this.target = target;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 1) {
            j_2 completer = (j_2) second;
            try {
                ((KeyMappingConstants) target).glRenderer.init(((OptionHolder) first).dynamicRange);
                completer.b(null);
            } catch (RuntimeException e) {
                completer.d(e);
            }
        } else {
            ((f0_2) first).b.f.remove((CameraCaptureCallback) second);
        }
    }
}
