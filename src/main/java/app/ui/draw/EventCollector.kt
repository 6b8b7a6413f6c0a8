/*
 * A flow collector whose behavior is chosen by mode. In mode 0 each value is an interaction: its
 * type moves one of three shared IntRef counters up or down, and whether each counter is positive
 * is copied into flags k0, t0 and u0 of the target node. D.c_2.R is called on the node only when a
 * flag changes. Any other mode treats the value as a Boolean and calls e_2.n or e_2.j.
 */
package app.ui.draw

import androidx.compose.foundation.text.selection.f_2
import androidx.compose.foundation.text.j_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(private val primary: Any?, private val secondary: Any?, private val tertiary: Any?, private val target: Any?, private val mode: Int) : FlowCollector<Any?>
{
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Counts active interactions per kind and updates the node's flags when one flips
                val interaction: n0.h_2 = value as n0.h_2
                // n0.k_2 raises the primary counter, while both n0.l and n0.j_2 lower it; each
                // other pair of types moves one counter. A value of any other type changes no
                // counter, but the flag check below still runs.
                if (interaction is n0.k_2) {
                    (primary as Ref.IntRef).element += 1
                }
                else if (interaction is n0.l) {
                    (primary as Ref.IntRef).element -= 1
                }
                else if (interaction is n0.j_2) {
                    (primary as Ref.IntRef).element -= 1
                }
                else if (interaction is n0.f_2) {
                    (secondary as Ref.IntRef).element += 1
                }
                else if (interaction is n0.g_2) {
                    (secondary as Ref.IntRef).element -= 1
                }
                else if (interaction is n0.d_2) {
                    (tertiary as Ref.IntRef).element += 1
                }
                else if (interaction is n0.e_2) {
                    (tertiary as Ref.IntRef).element -= 1
                }
                // Example: two raises and one lower leave the primary counter at 1, so
                // primaryActive is true; it becomes false only when the count reaches 0 or less.
                // The counters are IntRef objects passed in, so their counts carry over from one
                // emission to the next.
                val primaryActive: Boolean = (primary as Ref.IntRef).element > 0
                val secondaryActive: Boolean = (secondary as Ref.IntRef).element > 0
                val tertiaryActive: Boolean = (tertiary as Ref.IntRef).element > 0
                var changed: Boolean = false
                val node: androidx.compose.foundation.h_2 = target as androidx.compose.foundation.h_2
                if (node.k0 != primaryActive) {
                    node.k0 = primaryActive
                    changed = true
                }

                if (node.t0 != secondaryActive) {
                    node.t0 = secondaryActive
                    changed = true
                }

                if (node.u0 != tertiaryActive) {
                    node.u0 = tertiaryActive
                    changed = true
                }

                // D.c_2.R runs once per emission, however many flags changed, and does not run
                // when none did.
                if (changed) {
                    D.c_2.R(node)
                }
            }
            else -> {
                val enabled = value as Boolean
                val state: j_2 = primary as j_2
                // e_2.n is called only when enabled is true and state.b() also returns true; in
                // every other case e_2.j receives the state.
                if (enabled && state.b()) {
                    androidx.compose.foundation.text.e_2.n(
                        secondary as D1.B_2,
                        state,
                        (tertiary as f_2).l(),
                        target as D1.l,
                        tertiary.b
                    )
                } else {
                    androidx.compose.foundation.text.e_2.j(state)
                }
            }
        }
    }
}
