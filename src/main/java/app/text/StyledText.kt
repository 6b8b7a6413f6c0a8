package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** Text with styles. */
typealias StyledText = AnnotatedString

/**
 * A styled text of [text]. [defaults] marks the arguments left at their defaults (bit 1: the
 * span styles, bit 2: the paragraph styles), so 6 gives plain text; [spanStyles] is used when
 * bit 1 is clear.
 */
fun StyledText(defaults: Int, text: String, spanStyles: List<AnnotatedString.Range<SpanStyle>>?): StyledText =
    if (defaults and 2 != 0 || spanStyles == null) AnnotatedString(text) else AnnotatedString(text, spanStyles)
