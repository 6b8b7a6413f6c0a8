package app.imagecache

import context.AppContextProvider
import okio.BufferedSource
import java.io.Closeable

/**
 * The encoded data of an image to decode, with what is known about where it came from.
 */
abstract class ImageSource : Closeable {
    abstract val metadata: AppContextProvider

    abstract val source: BufferedSource
}
