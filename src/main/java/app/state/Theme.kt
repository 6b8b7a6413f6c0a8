package app.state

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.garreno.app.R

/**
 * The app's Compose theme around [content] (Material 3 defaults).
 */
@Composable
fun MyTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

/** The accent colour of buttons and inputs, from the app's colours. */
val accentButtonColor: Color
    @Composable get() = colorResource(R.color.accent_dark)
