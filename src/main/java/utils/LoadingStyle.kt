package utils

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The backdrop of a full-screen loading state: the clips feed's black. */
fun Modifier.loadingStyle(): Modifier = this.background(Color.Black)
