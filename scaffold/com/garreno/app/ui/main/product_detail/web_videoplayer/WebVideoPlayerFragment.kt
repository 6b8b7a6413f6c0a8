// Build scaffolding (not shipped): stands in for WebVideoPlayerFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
// Build scaffolding (not shipped): compiled only while the first-commit WebVideoPlayerFragment.kt is left out.
package com.garreno.app.ui.main.product_detail.web_videoplayer

import com.garreno.app.base.BaseFragment

open class WebVideoPlayerFragment : BaseFragment()
class WebVideoPlayerFragment : BaseFragment() {
    fun onEnterPictureInPicture() {}
    fun onExitPictureInPicture() {}
}
