// Build scaffolding (not shipped): compiled only while the first-commit WebVideoPlayerFragment.kt is left out.
package com.garreno.app.ui.main.product_detail.web_videoplayer

import com.garreno.app.base.BaseFragment

class WebVideoPlayerFragment : BaseFragment() {
    var url: String? = null
    fun onEnterPictureInPicture() {}
    fun onExitPictureInPicture() {}
}
