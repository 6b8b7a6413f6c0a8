/*
 * A function object with two behaviors, chosen by the constructor that built it. Kind 0 takes a
 * Float position, sets stateFlag and target to true, and stores R9.a_2.J of the position in
 * callback. Kind 1 takes an effect scope, builds an x5.f_2 listener from the callback and
 * stateFlag, registers it through the player's m.a, and returns x5.e_2 holding the player and the
 * listener.
 */
package app.ui.slider

import V2.G_2
import androidx.media3.exoplayer.ExoPlayer

class PlayerEffectLambda private constructor(
    private val kind: Int,
    private val stateFlag: F0.O_2,
    private val target: Any?,
    private val callback: Any?
) : (Any?) -> Any?
{
    constructor(stateFlag: F0.O_2, target: F0.O_2, callback: F0.O_2) : this(0, stateFlag, target, callback)

    constructor(player: ExoPlayer, callback: (Any?) -> Any?, stateFlag: F0.O_2) : this(1, stateFlag, player, callback)

    override fun invoke(value: Any?): Any? =
        if (0 == this.kind) {
            val position = value as Float
            stateFlag.value = true
            (this.target as F0.O_2).value = true
            (this.callback as F0.O_2).value = R9.a_2.J(position)
            Unit
        } else {
            // The effect scope receiver must not be null
            value as F0.x_2
            (this.target as ExoPlayer).let { exoPlayer ->
                @Suppress("UNCHECKED_CAST")
                val listener = x5.f_2(
                    c5.g_2(2, this.callback as (Any?) -> Any?, exoPlayer),
                    c5.d_2(2, this.stateFlag)
                )
                (exoPlayer as G_2).m.a(listener)
                x5.e_2(0, exoPlayer, listener)
            }
        }

}
