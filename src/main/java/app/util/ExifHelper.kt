package app.util

import androidx.exifinterface.media.ExifInterface
import java.io.File

/**
 * ExifInterface of an image file, with getAttributeInt taking the default value before the tag.
 */
class ExifHelper : ExifInterface {
    constructor(path: String) : super(path)

    constructor(file: File) : super(file)

    fun getAttributeInt(defaultValue: Int, tag: String): Int = getAttributeInt(tag, defaultValue)
}
