package webview

import android.content.Context
import android.webkit.WebView

/**
 * The WebView that plays web videos (kind 0: the web video player). It is kept across view
 * recreations by its fragment, and its playback goes on while its window is hidden (the app in
 * picture-in-picture) unless the fragment pauses it.
 */
class PostActionListener(context: Context, val kind: Int) : WebView(context) {
    override fun onWindowVisibilityChanged(visibility: Int) {
        if (visibility != GONE) super.onWindowVisibilityChanged(visibility)
    }
}
