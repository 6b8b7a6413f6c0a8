// Build scaffolding (not shipped): stands in for HomeMenuFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package com.garreno.app.ui.main.home_menu

import com.garreno.app.base.BaseFragment

open class HomeMenuFragment : BaseFragment()
