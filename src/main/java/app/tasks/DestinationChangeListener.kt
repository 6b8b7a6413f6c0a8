/*
 * On every destination change it hides the soft keyboard for the fragment's host activity. It then
 * asks the fragment to update bottom navigation visibility for the new destination, always passing
 * true.
 */
package app.tasks

import android.os.Bundle
import androidx.navigation.NavController as d_2
import androidx.navigation.NavDestination as h_2
import androidx.navigation.NavController.OnDestinationChangedListener as DestinationListener
import app.util2.hideKeyboard
import com.garreno.app.ui.main.MainFragment

class DestinationChangeListener : DestinationListener {
    val fragment: MainFragment

    constructor(fragment: MainFragment) {
        this.fragment = fragment
    }

    override fun onDestinationChanged(controller: d_2, destination: h_2, arguments: Bundle?) {
        hideKeyboard(fragment.requireActivity())
        fragment.updateBottomNavVisibility(destination, true)
    }
}
