// Stands in for Compose ui's text input types under their shrunk names in D1: B_2 is
// TextInputService, l is ImeOptions.
package D1

import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService

typealias B_2 = TextInputService
typealias l = ImeOptions
