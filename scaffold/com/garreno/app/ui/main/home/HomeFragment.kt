// Build scaffolding (not shipped): stands in for HomeFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it and MainFragment, which calls these members, compile.
package com.garreno.app.ui.main.home

import com.garreno.app.base.BaseFragment

open class HomeFragment : BaseFragment() {
    fun refreshTagList() {}
    fun refreshContent() {}
}
