package fontconfig

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import java.util.concurrent.Executor

/**
 * Loads the emoji font's metadata through [repoLoader], the loader of [config]; once an [executor]
 * is set (under [lock]), the loading runs on it.
 */
class FontMetadataLoader(
    private val config: FontRequestEmojiCompatConfig,
    private val repoLoader: EmojiCompat.MetadataRepoLoader,
) {
    @JvmField
    val lock: Any = Any()

    var executor: Executor? = null
        set(value) {
            field = value
            if (value != null) {
                config.setLoadingExecutor(value)
            }
        }

    fun load(callback: LoadCallback) {
        repoLoader.load(callback)
    }
}
