// Build scaffolding (not shipped): compiled only while the first-commit AppUtilsKt.kt is left out,
// so that the sign-in listeners that hide the keyboard can come in first.
@file:JvmName("AppUtilsKt")

package app.util2

import androidx.fragment.app.FragmentActivity

fun hideKeyboard(activity: FragmentActivity) {
}

fun createImageFile(context: android.content.Context?): java.io.File? = null

fun dpToPx(dp: Int): Int = 0

fun android.app.Activity.showSystemBars() {
}

fun android.widget.ImageView.loadImage(
    imageUrl: String,
    scaleType: android.widget.ImageView.ScaleType = android.widget.ImageView.ScaleType.CENTER_CROP,
    placeholderDrawable: Int? = null,
    circleCrop: Boolean = false,
    cache: Boolean = false
) {
}
