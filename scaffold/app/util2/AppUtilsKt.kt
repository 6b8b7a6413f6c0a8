// Build scaffolding (not shipped): compiled only while the first-commit AppUtilsKt.kt is left out,
// so that the sign-in listeners that hide the keyboard can come in first, and the community
// screens (create post, video post worker) with them; the members called, with the real signatures.
@file:JvmName("AppUtilsKt")

package app.util2

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.fragment.app.FragmentActivity
import java.io.File

fun hideKeyboard(activity: FragmentActivity) {
}

@JvmName("hideKeyboardOf")
fun FragmentActivity.hideKeyboard() = hideKeyboard(this)

fun createImageFile(context: Context?): File? = null

fun Uri.copyUriToFile(context: Context): File? = null

fun File.resizeAndRotateImage(context: Context?, requiredPixels: Int): File? = null

fun ImageView.loadImage(
    imageUrl: String,
    scaleType: ScaleType = ScaleType.CENTER_CROP,
    placeholderDrawable: Int? = null,
    circleCrop: Boolean = false,
    cache: Boolean = false
) {}

fun ImageView.loadImageResource(
    sourceResource: Int?,
    circleCrop: Boolean = false
) {}
