package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** A color resource of the app theme. */
@Composable
fun themeColor(id: Int): Color = colorResource(id)
