// Build scaffolding (not shipped): compiled only while the first-commit MainFragment.kt is left out,
// so that BaseFragment, which names it, can come in first. Deleted once the real one is in.
package com.garreno.app.ui.main

import com.garreno.app.base.BaseFragment

open class MainFragment : BaseFragment()
