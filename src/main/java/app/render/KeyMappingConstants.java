package app.render;

import androidx.camera.core.processing.OpenGlRenderer;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * The processor that draws camera frames with {@link #glRenderer}; all its GL work runs on {@link
 * #glExecutor}.
 */
public final class KeyMappingConstants {
    public final OpenGlRenderer glRenderer = new OpenGlRenderer();
    public final Executor glExecutor;
    public volatile boolean released;

    public KeyMappingConstants(Executor glExecutor) {
        this.glExecutor = glExecutor;
    }

    /**
     * Runs {@code task} on the GL executor, or {@code onFailure} instead when the processor is
     * released or the executor refuses the task.
     */
    public void runSafely(Runnable task, Runnable onFailure) {
        try {
            glExecutor.execute(
                    () -> {
                        if (released) {
                            onFailure.run();
                        } else {
                            task.run();
                        }
                    });
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }
}
