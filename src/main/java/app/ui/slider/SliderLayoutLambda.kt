/*
 * A composable lambda that, unless skipped, builds two composable pieces through N0.a_2.c, each
 * under its own fixed integer key, one wrapping label and one wrapping valueState. It passes them
 * together with config to material3 h_2.c. When changed masked by 0x11 equals 16 and y() returns
 * true, N() runs instead.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.slider

import androidx.compose.material3.r_2

class SliderLayoutLambda(
    private val config: n0.i_2,
    private val label: F0.O_2,
    private val valueState: F0.o0_2
) : (r_2, F0.g_2, Int) -> Unit {
    override fun invoke(state: r_2, composer: F0.g_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.d_2).y()) {
            (composer as androidx.compose.runtime.d_2).N()
        } else {
            val labelContent = N0.a_2.c(-1717716968, c5.i_2(label, 1), composer)
            val valueContent = N0.a_2.c(150775699, c5.j_2(valueState, 2), composer)
            androidx.compose.material3.h_2.c(labelContent, null, config, false, valueContent, composer, 24582)
        }
    }
}
