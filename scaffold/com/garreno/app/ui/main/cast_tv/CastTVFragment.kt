// Build scaffolding (not shipped): stands for CastTVFragment until the real file compiles;
// app.nav.StoriesPreviewSupplier (kind 2) reads state.device, which the real fragment lacks.
package com.garreno.app.ui.main.cast_tv

import com.garreno.app.base.BaseFragment

class CastTVFragment : BaseFragment() {
    val state: State = State(null)

    class State(val device: Any?)
}
