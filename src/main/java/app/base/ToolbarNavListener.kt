/*
 * On every navigation destination change, sets the optional navigation icon and shows the toolbar
 * only when the new destination id equals titleRes, otherwise makes it invisible.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController as d_2
import androidx.navigation.NavDestination as h_2
import com.garreno.app.base.BaseFragment
import androidx.navigation.NavController.OnDestinationChangedListener as l

class ToolbarNavListener(private val navIconRes: Int?, private val toolbar: Toolbar, private val titleRes: Int?, private val fragment: BaseFragment): l {
    override fun onDestinationChanged(controller: d_2, destination: h_2, arguments: Bundle?) {
        // If setting the icon throws, the listener returns without changing visibility.
        val destinationId = try {
            navIconRes?.let { resId ->
                toolbar.setNavigationIcon(resId)
            }
            destination.id
        } catch (e: Exception) {
            return
        }
        try {
            // Showing is deferred through launchOnResumed while hiding is immediate; a null
            // titleRes never matches, so the toolbar is hidden.
            if (titleRes == destinationId) fragment.launchOnResumed {
                toolbar.visibility = View.VISIBLE
            } else toolbar.visibility = View.INVISIBLE
        } catch (e: Exception) {
            // toolbar updates are best effort
        }
    }
}
