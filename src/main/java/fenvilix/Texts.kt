@file:JvmName("Texts")

package fenvilix

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** Material's Text with all its defaults, for the Java callers (its JVM name is mangled). */
@Composable
fun plainText(text: String) {
    Text(text)
}
