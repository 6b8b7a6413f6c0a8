// Stand-in for Media3's DefaultLoadErrorHandlingPolicy under its minified name ab.n_2, built as
// n_2(minimumLoadableRetryCount, retryCountProgressiveLive); it hands on to the served policy.
package ab

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy

@UnstableApi
class n_2(minimumLoadableRetryCount: Int, @Suppress("UNUSED_PARAMETER") retryCount: Int) :
    DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount)
