package app.ui.theme

import androidx.compose.ui.text.font.FontFamily

/**
 * The font family of the ranking and rules texts: the platform's default sans-serif.
 */
val appFontFamily: FontFamily = FontFamily.Default
