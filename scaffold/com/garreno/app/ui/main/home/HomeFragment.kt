// Build scaffolding (not shipped): stands for HomeFragment (home) until the real file compiles;
// MainFragment calls these members.
package com.garreno.app.ui.main.home

import com.garreno.app.base.BaseFragment

class HomeFragment : BaseFragment() {
    fun refreshTagList() {}
}
