package fontconfig

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.emoji2.text.FontRequestEmojiCompatConfig

/** The emoji config that loads the font of [request], with its metadata [loader]. */
class FontConfig(context: Context, request: FontRequest) : FontRequestEmojiCompatConfig(context, request) {
    val loader: FontMetadataLoader = FontMetadataLoader(this, metadataRepoLoader)
}
