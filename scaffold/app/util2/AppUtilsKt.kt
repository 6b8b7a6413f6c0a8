// Build scaffolding (not shipped): stands for the first-commit app/util2/AppUtilsKt.kt while it is left out.
@file:JvmName("AppUtilsKt")

package app.util2

fun String.formatDate(): String = this

fun dpToPx(dp: Int): Int = dp
