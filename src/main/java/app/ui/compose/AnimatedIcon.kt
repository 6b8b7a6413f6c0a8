/*
 * Draws one tinted painter as animated-visibility content, sized by iconSize through q_2.g and
 * passed through ComposeHelpers.transform with a float read from transformState on each
 * invocation.
 */
package app.ui.compose

import androidx.compose.foundation.layout.q_2
import androidx.compose.animation.AnimatedVisibilityScope as VisibilityScope
import graphics.Colors
import modifiers.ModifierRoot
import res.Painters
import shared.ComposeHelpers
import androidx.compose.runtime.Composer as ComposeContext
import snapshot.ValueHolder
import kotlin.Triple

class AnimatedIcon(
    private val iconSize: Float,
    private val transformState: ValueHolder
) : (VisibilityScope, ComposeContext?, Int) -> Unit {
    override fun invoke(scope: VisibilityScope, composer: ComposeContext?, changed: Int) {
        val painter = Painters.loadPainter(2131231376, composer, 0)
        val tint = Colors.overlayTint
        // transformState must hold a Triple whose third element is a Number; any other value
        // throws ClassCastException during composition.
        androidx.compose.material3.i_2.a(
            painter,
            null,
            ComposeHelpers.transform(
                q_2.g(ModifierRoot.empty, iconSize),
                ((transformState.getValue() as Triple<*, *, *>).third as Number).toFloat()
            ),
            tint,
            composer,
            3120,
            0
        )
    }
}
