package listeners

import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.home_menu.HomeMenuFragment
import com.garreno.persistence.model.HomeMenuItem

/**
 * A click on a list item of a screen; [kind] tells which: 14 is an item of the home app menu
 * ([target] is the HomeMenuFragment), whose action is run by the main screen, in the external
 * browser when the item says so.
 */
class ItemClickListener(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (kind) {
            14 -> {
                val menuItem = item as HomeMenuItem
                val mainFragment = (target as HomeMenuFragment).getParentMainFragment() ?: return
                MainFragment.handleAction(
                    mainFragment,
                    menuItem.action,
                    openExternalBrowser = menuItem.open_external == true
                )
            }
        }
    }
}
