package playback

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/**
 * Retries a failed load at least [minimumLoadableRetryCount] times, waiting [retryDelaySeconds]
 * between tries; errors the default policy won't retry are still not retried.
 */
@OptIn(UnstableApi::class)
class RetryPolicy(
    minimumLoadableRetryCount: Int,
    private val retryDelaySeconds: Int,
) : DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount) {
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val defaultDelay: Long = super.getRetryDelayMsFor(loadErrorInfo)
        return if (defaultDelay == C.TIME_UNSET) C.TIME_UNSET else retryDelaySeconds * 1000L
    }
}
