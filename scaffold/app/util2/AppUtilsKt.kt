@file:JvmName("AppUtilsKt")
// Build scaffolding (not shipped): stands for the first-commit app/util2/AppUtilsKt.kt while it is
// left out, so that the lesson screens can name its functions. Deleted once the real one is in.
package app.util2

import android.content.Context
import java.io.File

fun openFile(context: Context, file: File): Boolean = false
// Build scaffolding (not shipped): compiled only while the first-commit AppUtilsKt.kt is left out,
// so that the sign-in listeners that hide the keyboard can come in first.
@file:JvmName("AppUtilsKt")

package app.util2

import androidx.fragment.app.FragmentActivity

fun hideKeyboard(activity: FragmentActivity) {
}

fun createImageFile(context: android.content.Context?): java.io.File? = null
