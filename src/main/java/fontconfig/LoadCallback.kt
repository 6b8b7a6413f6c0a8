/*
 * Passes the emoji metadata load's result to the helper, then frees the loading thread pool either
 * way.
 */
package fontconfig

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import support.SupportHelper
import java.util.concurrent.ThreadPoolExecutor

/** Hands the loaded font metadata, or the failure, to [callback], then shuts [executor] down. */
class LoadCallback(
    private val callback: SupportHelper,
    private val executor: ThreadPoolExecutor,
) : EmojiCompat.MetadataRepoLoaderCallback() {
    override fun onLoaded(metadataRepo: MetadataRepo) {
        try {
            callback.onLoaded(metadataRepo)
        } finally {
            // The finally block shuts the executor down even if the callback throws; that
            // exception still propagates.
            executor.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            callback.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}
