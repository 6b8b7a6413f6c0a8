// Stand-in for the merged name of Lottie's composition factory: hands on to the served
// LottieCompositionFactory's synchronous readers.
package composition

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import java.io.InputStream
import java.util.zip.ZipInputStream

object CompositionFactory {
    @JvmStatic
    fun fromZipStream(context: Context, inputStream: ZipInputStream, cacheKey: String?): CompositionResult =
        LottieCompositionFactory.fromZipStreamSync(context, inputStream, cacheKey)

    @JvmStatic
    fun fromJsonStream(inputStream: InputStream?, cacheKey: String?): CompositionResult =
        LottieCompositionFactory.fromJsonInputStreamSync(inputStream, cacheKey)
}
