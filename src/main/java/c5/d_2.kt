package c5

import androidx.compose.runtime.MutableState

/**
 * Stores the flag it is given in [state] (kind 2).
 */
class d_2(private val kind: Int, private val state: MutableState<Any?>) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        state.value = flag
    }
}
