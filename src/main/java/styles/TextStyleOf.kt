package styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.ui.theme.appFontFamily

/** The app text in the size of the dimension resource [sizeId] and in [color]. */
@Composable
fun textStyleOf(sizeId: Int, color: Color): TextStyle =
    TextStyle(fontFamily = appFontFamily, fontSize = dimensionResource(sizeId).value.sp, color = color)
