package app.text

/** Maps cursor offsets between the typed text and the text shown. */
typealias OffsetMapper = androidx.compose.ui.text.input.OffsetMapping
