package support

import androidx.emoji2.text.EmojiCompat

/** Told when the emoji font's metadata has loaded, or has failed to load. */
abstract class SupportHelper : EmojiCompat.MetadataRepoLoaderCallback() {
    /** Reports [throwable] as the load's failure. */
    fun fail(throwable: Throwable) {
        onFailed(throwable)
    }
}
