package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** The color resource [id]. */
@Composable
fun colorOf(id: Int): Color = colorResource(id)
