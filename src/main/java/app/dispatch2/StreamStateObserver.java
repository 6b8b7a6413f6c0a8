/*
 * Watches completed captures for a tag stored under the stream update key whose int value equals
 * the completer's hash code. On a match that completer.b(null) also accepts, it removes itself
 * from config.b.f on the main thread. The shared AtomicBoolean lets only the first match schedule
 * the removal.
 */
package app.dispatch2;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.f0_2;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.j_2;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Completes {@link #completer} once a capture carries the video stream update tag with the
 * completer's hash, then stops watching the captures of {@link #config}.
 */
public final class StreamStateObserver extends CameraCaptureCallback {
    private static final String KEY = "androidx.camera.video.VideoCapture.streamUpdate";

    /**
     * Set to true by the first match; it may be shared with whoever created this observer.
     */
    public final AtomicBoolean done;
    public final j_2 completer;
    public final f0_2 config;

    public StreamStateObserver(AtomicBoolean done, j_2 completer, f0_2 config) {
        this.done = done;
        this.completer = completer;
        this.config = config;
    }

    @Override
    public void onCaptureCompleted(int captureConfigId, CameraCaptureResult result) {
        Object tag = result.getTagBundle().getTag(KEY);
        // The null check comes first so that unboxing cannot throw; a tag that is not an Integer
        // throws ClassCastException. done is checked last, so when b returns false, done stays
        // unchanged.
        if (tag != null
                && (int) tag == completer.hashCode()
                && completer.b(null)
                && !done.getAndSet(true)) {
            // The removal is posted to the main thread, so captures can still arrive before it
            // runs; done keeps them from posting a second removal.
            CameraXExecutors.mainThreadExecutor().execute(() -> config.b.f.remove(this));
        }
    }
}
