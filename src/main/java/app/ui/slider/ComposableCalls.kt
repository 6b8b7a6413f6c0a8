package app.ui.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in [composer] with [changed] flags, for the rebuilt lambdas that get the composer
 * as an argument (a composable lambda is a (Composer, Int) -> Unit once compiled).
 */
@Suppress("UNCHECKED_CAST")
fun callComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
