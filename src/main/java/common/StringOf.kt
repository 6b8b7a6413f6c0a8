package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The text of [value]: the string resource when it is a resource id, else its own text. */
@Composable
fun stringOf(value: Any): String = if (value is Int) stringResource(value) else value.toString()
