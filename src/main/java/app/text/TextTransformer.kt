package app.text

/** Changes how a text field's text is shown (e.g. formatted), keeping the typed text. */
typealias TextTransformer = androidx.compose.ui.text.input.VisualTransformation
