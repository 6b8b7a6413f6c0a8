package support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.emoji2.text.EmojiCompat

/** Told when the emoji font's metadata has loaded, or has failed to load. */
abstract class SupportHelper : EmojiCompat.MetadataRepoLoaderCallback() {
    /** Reports [throwable] as the load's failure. */
    fun fail(throwable: Throwable) {
        onFailed(throwable)
    }

    companion object {
        /** The color resource [id], read through [composer]'s context. */
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun colorResource(composer: Composer, id: Int): Color =
            Color(ContextCompat.getColor(composer.consume(LocalContext), id))
    }
}
