package app.common;

import android.os.Build;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.Objects;

/**
 * Small helpers of the media session and playback metrics code.
 */
public final class Util {
    private Util() {}

    /** The API level of the device. */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** A future of {@code function} applied to the value of {@code future}, run where it completes. */
    public static <I, O> ListenableFuture<O> transform(
            ListenableFuture<I> future, AsyncFunction<? super I, ? extends O> function) {
        return Futures.transformAsync(future, function, MoreExecutors.directExecutor());
    }

    /** The error code in a platform diagnostics string such as "..._neg_2002", or 0. */
    public static int diagnosticErrorCode(String diagnosticsInfo) {
        return androidx.media3.common.util.Util.getErrorCodeFromPlatformDiagnosticsInfo(diagnosticsInfo);
    }

    /** The PlaybackException error code (6002..6005, 6006 otherwise) of a MediaDrm error code. */
    public static int drmErrorCategory(int mediaDrmErrorCode) {
        return androidx.media3.common.util.Util.getErrorCodeForMediaDrmErrorCode(mediaDrmErrorCode);
    }
}
