package videoplayer

import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.garreno.app.ui.main.product_detail.web_videoplayer.WebVideoPlayerFragment

/**
 * The chrome client for "video/scaleup" pages: their player goes fullscreen through the WebView's
 * custom view, shown over the player and reported as fullscreen; console events are handled like
 * the other player pages.
 */
class ScaleUpChromeClient(val fragment: WebVideoPlayerFragment) : WebChromeClient() {
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        fragment.viewBinding.webMainContainer.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        fragment.mediaInterface?.onEnterFullscreen()
    }

    override fun onHideCustomView() {
        val view = customView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        fragment.mediaInterface?.onExitFullscreen()
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        WebVideoPlayerFragment.handleConsoleMessage(fragment, consoleMessage)
        return true
    }
}
