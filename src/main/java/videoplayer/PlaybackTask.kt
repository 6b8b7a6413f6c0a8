package videoplayer

import androidx.core.net.toUri
import com.garreno.app.ui.main.product_detail.web_videoplayer.WebVideoPlayerFragment
import timing.TimingConstants

/**
 * The web player's delayed checks. Kind 1: after a (re)load, a page that has not finished is
 * loaded again, at most [MAX_RELOADS] times. Kind 0: inside a live, a page that has not reported
 * "playing_live" yet is reloaded and checked again later.
 */
class PlaybackTask(val fragment: WebVideoPlayerFragment, val kind: Int) : Runnable {
    override fun run() {
        val webView = fragment.webView ?: return
        if (kind == 1) {
            if (fragment.pageLoaded || fragment.loadTimeout >= MAX_RELOADS) return
            fragment.loadTimeout++
            webView.loadUrl(autoplayUrl())
            fragment.handler.postDelayed(PlaybackTask(fragment, 1), TimingConstants.RESUME_DELAY)
        } else {
            if (fragment.isLive) return
            webView.loadUrl(autoplayUrl())
            fragment.handler.postDelayed(PlaybackTask(fragment, 0), TimingConstants.LIVE_DELAY)
        }
    }

    private fun autoplayUrl(): String =
        fragment.url.toString().toUri().buildUpon().appendQueryParameter("autoplay", "true").build().toString()

    companion object {
        const val MAX_RELOADS: Int = 3
    }
}
