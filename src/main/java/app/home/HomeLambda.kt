package app.home

import android.os.Bundle
import com.garreno.app.ui.main.home.HomeFragment
import com.garreno.app.ui.main.home.sharedViewModel
import com.garreno.persistence.model.HomeTag

/**
 * Minimal callback bindings consumed by Home listeners.
 */
class HomeLambda(
    val homeFragment: HomeFragment,
    val eventId: Int
) : (Any?, Any?) -> Unit {

    /**
     * eventId 0 = add the selected tag; 1 = refresh the tag list; else sync the login state.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Each cast checks its argument even when the value goes unused, so a null or wrongly
        // typed argument throws before the fragment is called.
        when (eventId) {
            0 -> {
                p1 as Int
                homeFragment.addSelectedTagAdapter(p2 as HomeTag, home = null)
            }
            1 -> {
                p1 as Int
                p2 as HomeTag
                homeFragment.refreshTagList()
            }
            else -> {
                p1 as String
                p2 as Bundle
                homeFragment.sharedViewModel.showConfirmEmailPopup()
            }
        }
    }
}
