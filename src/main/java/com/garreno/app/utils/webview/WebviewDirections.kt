package com.garreno.app.utils.webview

import android.os.Bundle
import app.navigation.NavigationDirections
import com.garreno.app.R

/**
 * Opens [WebviewFragment] on [url].
 */
class WebviewDirections(val url: String) : NavigationDirections {
    override fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", url)
        return result
    }

    override val actionId: Int
        get() {
            return R.id.action_mainFragment_to_webviewFragment
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WebviewDirections) {
            return false
        }
        return url == other.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "ActionMainFragmentToWebviewFragment(url=" + url + ")"
    }
}
