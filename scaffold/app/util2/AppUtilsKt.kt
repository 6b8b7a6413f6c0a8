// Build scaffolding (not shipped): stands for the first-commit app/util2/AppUtilsKt.kt while it is left out;
// same signatures as the real functions callers use, bodies minimal.
@file:JvmName("AppUtilsKt")

package app.util2

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.fragment.app.FragmentActivity
import com.garreno.persistence.model.Lesson
import java.io.File

fun hideKeyboard(activity: FragmentActivity) {
}

@JvmName("hideKeyboardOf")
fun FragmentActivity.hideKeyboard() = hideKeyboard(this)

fun createImageFile(context: Context?): File? = null

fun Uri.copyUriToFile(context: Context): File? = null

fun File.resizeAndRotateImage(context: Context?, requiredPixels: Int): File? = null

fun Lesson.formatLessonDuration(context: Context): String = ""

fun Lesson.getLessonTypeLabel(context: Context): String = ""

fun View.animateScale(targetScale: Float = 1.2f) {}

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

fun openFile(context: Context, file: File): Boolean = false

fun androidx.fragment.app.Fragment.hideSystemBars() {}

fun String.formatDate(): String = this

fun dpToPx(dp: Int): Int = dp

fun android.app.Activity.showSystemBars() {}
