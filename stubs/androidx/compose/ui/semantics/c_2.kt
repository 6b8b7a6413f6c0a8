// Stand-in for the minified Compose holder androidx.compose.ui.semantics.c_2 (SemanticsProperties); u is Text.
package androidx.compose.ui.semantics

import androidx.compose.ui.text.AnnotatedString

object c_2 {
    @JvmField
    val u: SemanticsPropertyKey<List<AnnotatedString>> = SemanticsProperties.Text
}
