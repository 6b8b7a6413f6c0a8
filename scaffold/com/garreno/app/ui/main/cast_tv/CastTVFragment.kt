// Build scaffolding (not shipped): stands in for CastTVFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
// Build scaffolding (not shipped): stands for CastTVFragment until the real file compiles;
// app.nav.StoriesPreviewSupplier (kind 2) reads state.device, which the real fragment lacks.
package com.garreno.app.ui.main.cast_tv

import com.garreno.app.base.BaseFragment

open class CastTVFragment : BaseFragment()
class CastTVFragment : BaseFragment() {
    val state: State = State(null)

    class State(val device: Any?)
}
