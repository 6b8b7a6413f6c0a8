/*
 * A composable lambda that draws a material3 o_2.a_3.a element for the given slider state, using
 * the stored interaction source, the enabled flag and a modifier from q_2.d with 4. It works out
 * whether the state changed and skips its content when the composer allows it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.slider

import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.r_2

class SliderContentLambda(
    private val interactionSource: C0.l,
    private val enabled: Boolean
) : (r_2, F0.g_2, Int) -> Unit {
    override fun invoke(
        sliderState: r_2,
        composer: F0.g_2,
        changed: Int
    ) {
        var flags = changed
        // When bits 2 and 4 are both clear, no change information was given for sliderState, so it
        // is compared here: g is used when bit 8 is clear and i when it is set, and the result
        // sets bit 4 for changed or bit 2 for unchanged.
        if ((flags and 6) == 0) {
            val composerImpl = composer as androidx.compose.runtime.d_2
            val stateChanged =
                if ((flags and 8) == 0) composerImpl.g(sliderState) else composerImpl.i(sliderState)
            flags = flags or (if (stateChanged) 4 else 2)
        }
        // 0x13 masked to 18 means bit 2 and bit 16 are set and bit 1 is clear; content is skipped
        // through N only if y() also returns true.
        if ((flags and 0x13) == 18 && (composer as androidx.compose.runtime.d_2).y()) {
            (composer as androidx.compose.runtime.d_2).N()
        } else {
            // Bits 2 to 8 of flags are merged into the fixed value, so the callee receives the
            // state's change information.
            androidx.compose.material3.o_2.a_3.a(
                sliderState,
                q_2.d(R0.i_2.b, 4),
                enabled,
                interactionSource,
                null,
                null,
                0,
                0f,
                composer,
                0x6186038 or (flags and 0xe),
                160
            )
        }
    }
}
