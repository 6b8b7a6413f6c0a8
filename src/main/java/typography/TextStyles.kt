package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.appFontFamily

/** The emphasised text of a label. */
fun primaryTextStyle(size: TextUnit, color: Color): TextStyle =
    TextStyle(fontFamily = appFontFamily, fontWeight = FontWeight.SemiBold, fontSize = size, color = color)

/** The plain text beside a primary one. */
fun secondaryTextStyle(size: TextUnit, color: Color): TextStyle =
    TextStyle(fontFamily = appFontFamily, fontWeight = FontWeight.Normal, fontSize = size, color = color)
