package app.media3

import com.airbnb.lottie.network.FileExtension
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Files of compositions fetched over the network, kept under [cacheDir]: each is first written to a
 * temporary file, then renamed to its final name once parsed.
 */
class NetworkCache(private val cacheDir: File) {

    /** The folder that holds the cache files, made if missing. */
    fun parentDir(): File {
        if (!cacheDir.isDirectory) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /** Writes [stream] to the temporary file of [url] and returns that file. */
    @Throws(IOException::class)
    fun writeTempCacheFile(url: String?, stream: InputStream?, extension: FileExtension): File {
        val file = File(parentDir(), filenameForUrl(url, extension, true))
        FileOutputStream(file).use { output ->
            stream?.copyTo(output)
        }
        return file
    }

    companion object {
        /** The cache file name of [url]; a temporary file ends in the extension's temp form. */
        @JvmStatic
        fun filenameForUrl(url: String?, extension: FileExtension, isTemp: Boolean): String {
            val suffix = if (isTemp) extension.tempExtension() else extension.extension
            return "lottie_cache_" + url.orEmpty().replace("\\W+".toRegex(), "") + suffix
        }
    }
}
