package app.session;

import android.view.Surface;
import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

/**
 * A preview's request for a surface to draw into, handed on to the served {@link SurfaceRequest}.
 */
public final class PreviewSurfaceRequest {
    public final SurfaceRequest request;

    public PreviewSurfaceRequest(SurfaceRequest request) {
        this.request = request;
    }

    /**
     * Gives {@code surface} to the camera; {@code listener} is told on {@code executor} once the
     * camera no longer uses it.
     */
    public void provideSurface(
            Surface surface, Executor executor, Consumer<SurfaceRequest.Result> listener) {
        request.provideSurface(surface, executor, listener);
    }

    @Override
    public String toString() {
        return request.toString();
    }
}
