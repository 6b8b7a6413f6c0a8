package app.support;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.j_2;
import androidx.core.util.Consumer;

/**
 * Completes {@link #completer} with the result of a surface given to a surface request, once the
 * camera no longer uses the surface ({@link #kind} 6).
 */
public final class CompleterListener implements Consumer<SurfaceRequest.Result> {
    public final j_2 completer;
    public final int kind;

    public CompleterListener(j_2 completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        completer.b(result);
    }
}
