// Build scaffolding (not shipped): stands in for MyPurchasesFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package com.garreno.app.ui.main.my_purchases

import com.garreno.app.base.BaseFragment

open class MyPurchasesFragment : BaseFragment()
