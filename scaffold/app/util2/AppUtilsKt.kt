// Build scaffolding (not shipped): compiled only while the first-commit AppUtilsKt.kt is left out,
// so that the sign-in listeners that hide the keyboard and the lesson screens can come in first.
@file:JvmName("AppUtilsKt")

package app.util2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import java.io.File

fun hideKeyboard(activity: FragmentActivity) {
}

fun createImageFile(context: android.content.Context?): java.io.File? = null

fun openFile(context: Context, file: File): Boolean = false
