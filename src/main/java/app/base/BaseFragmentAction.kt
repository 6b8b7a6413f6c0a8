/*
 * A zero-argument function whose behaviour is picked by type: 0 returns the NavController of the
 * fragment's view, and any other value ends the current Cast session and returns Unit.
 */
package app.base

import androidx.navigation.Navigation as g_2
import com.garreno.app.base.BaseFragment

class BaseFragmentAction(private val fragment: BaseFragment,
                             private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            // requireView throws if the fragment has no view yet.
            0 -> g_2.findNavController(fragment.requireView())
            else -> {
                val castContext = fragment.castContext
                if (castContext != null) {
                    castContext.sessionManager.endCurrentSession(true)
                }
                Unit
            }
        }
    }
}
