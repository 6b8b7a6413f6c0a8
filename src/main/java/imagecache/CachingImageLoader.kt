package imagecache

import androidx.annotation.OptIn
import androidx.media3.common.util.BitmapLoader
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CacheBitmapLoader

/**
 * A bitmap loader that keeps the last loaded artwork, handing on to [loader] for new images
 * ([kind] 15: artwork for a legacy media session).
 */
@OptIn(UnstableApi::class)
class CachingImageLoader(loader: BitmapLoader, val kind: Int) : BitmapLoader by CacheBitmapLoader(loader)
