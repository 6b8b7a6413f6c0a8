package webchrome

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.garreno.app.ui.main.product_detail.web_videoplayer.WebVideoPlayerFragment

/**
 * The web player's chrome client (kind 1): the player page reports its events ("event: play",
 * "event: current_time 12.6", ...) on the console, which the fragment turns into callbacks.
 */
class WebVideoChromeClient(val fragment: WebVideoPlayerFragment, val kind: Int) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        WebVideoPlayerFragment.handleConsoleMessage(fragment, consoleMessage)
        return true
    }
}
