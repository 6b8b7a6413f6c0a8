// Build scaffolding (not shipped): the members of app/util2/AppUtilsKt.kt (owned by "hubs") that
// the community screens call, with the real signatures, until the real file is in the build.
// Build scaffolding (not shipped): compiled only while the first-commit AppUtilsKt.kt is left out,
// so that the sign-in listeners that hide the keyboard can come in first.
@file:JvmName("AppUtilsKt")

package app.util2

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.fragment.app.FragmentActivity
import java.io.File

fun Uri.copyUriToFile(context: Context): File? = null

fun createImageFile(context: Context?): File? = null

fun File.resizeAndRotateImage(context: Context?, requiredPixels: Int): File? = null

fun FragmentActivity.hideKeyboard() {}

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
import androidx.fragment.app.FragmentActivity

fun hideKeyboard(activity: FragmentActivity) {
}

fun createImageFile(context: android.content.Context?): java.io.File? = null
