/*
 * Shows the Cast framework's expanded controller screen with the system bars visible and a media
 * route button added to its options menu.
 */
package com.garreno.app.ui.cast.views

import android.os.Bundle
import android.view.Menu
import com.garreno.app.R
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import app.util2.showSystemBars

class ExpandedControlsActivity : ExpandedControllerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showSystemBars()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        this.menuInflater.inflate(R.menu.cast_menu, menu)
        // Binds the route button to the menu item inflated just above, so the inflate call must
        // run first; returning true shows the menu.
        CastButtonFactory.setUpMediaRouteButton(
            this,
            menu, R.id.media_route_menu_item
        )
        return true
    }
}
