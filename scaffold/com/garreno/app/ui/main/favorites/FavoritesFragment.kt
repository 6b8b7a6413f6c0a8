// Build scaffolding (not shipped): stands in for FavoritesFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package com.garreno.app.ui.main.favorites

import com.garreno.app.base.BaseFragment

open class FavoritesFragment : BaseFragment() {
    companion object {
        val FACTORY: FavoritesFragment = FavoritesFragment()
    }
}
