// Build scaffolding (not shipped): stands for the first-commit app/util2/AppUtilsKt.kt while it is left out;
// same signatures as the real functions callers use, bodies minimal.
@file:JvmName("AppUtilsKt")

package app.util2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.fragment.app.FragmentActivity
import com.garreno.persistence.model.Lesson
import java.io.File

fun hideKeyboard(activity: FragmentActivity) {
}

fun createImageFile(context: android.content.Context?): java.io.File? = null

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

fun openFile(context: Context, file: File): Boolean = false

fun androidx.fragment.app.Fragment.hideSystemBars() {}

fun getScreenWidth(activity: FragmentActivity?): Int = 0

@JvmName("getScreenWidthOf")
fun FragmentActivity.getScreenWidth(): Int = 0

fun Context?.isActivityAlive(): Boolean = false

fun dpToPx(dp: Int): Int = dp
