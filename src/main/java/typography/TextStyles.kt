package typography

import androidx.compose.runtime.Composer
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

/** Text styles for the rebuilt lambdas that pass the composer themselves. */
object TextStyles {
    /** The plain app text in [size] and [color]. */
    @JvmStatic
    fun style(size: TextUnit, color: Color, composer: Composer, changed: Int): TextStyle =
        TextStyle(fontFamily = appFontFamily, fontSize = size, color = color)
}
