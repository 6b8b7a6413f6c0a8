package app.core

import android.util.Log

/** Logging and size packing shared by the camera and drawing code. */
object Support {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun warn(tag: String, message: String, throwable: Throwable) {
        Log.w(tag, message, throwable)
    }

    fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }

    /** Packs a width and height into one Long: the width's bits high, the height's bits low. */
    fun packSize(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
