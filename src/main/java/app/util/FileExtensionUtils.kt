package app.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * Temp files in the cache dir made from a picked image or a camera preview, for upload.
 */
object FileExtensionUtils {
    /**
     * Copies the content behind [uri] into a new .jpg temp file; null when it can't be read.
     */
    @JvmStatic
    fun getFileFromUriAsync(context: Context, uri: Uri): File? {
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val file = File.createTempFile("IMG_", ".jpg", context.cacheDir)
            input.use { source ->
                FileOutputStream(file).use { target -> source.copyTo(target) }
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Writes [bitmap] as JPEG (quality 90) into a new temp file; null when writing fails.
     */
    @JvmStatic
    fun getFileFromCameraAsync(context: Context, bitmap: Bitmap): File? {
        return try {
            val file = File.createTempFile("CAM_", ".jpg", context.cacheDir)
            val written = FileOutputStream(file).use { out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) }
            if (!written) {
                file.delete()
                return null
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
