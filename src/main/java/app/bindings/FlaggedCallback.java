package app.bindings;

import androidx.camera.core.b_2;
import androidx.concurrent.futures.j_2;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Completes {@link #completer} with the outcome of a CameraX initialisation ({@link #kind} 7):
 * null once {@link #cameraX} is initialised, the failure otherwise.
 */
public final class FlaggedCallback implements FutureCallback<Object> {
    public final j_2 completer;
    public final int kind;
    public final b_2 cameraX;
    public final boolean flag;

    public FlaggedCallback(j_2 completer, int kind, b_2 cameraX, boolean flag) {
        this.completer = completer;
        this.kind = kind;
        this.cameraX = cameraX;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object result) {
        completer.b(null);
    }

    @Override
    public void onFailure(Throwable t) {
        completer.d(t);
    }
}
