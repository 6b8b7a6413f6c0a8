package app.text

/** The text to show, with the offset mapping back to the typed text. */
typealias FormattedText = androidx.compose.ui.text.input.TransformedText
