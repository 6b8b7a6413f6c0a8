// Stand-in for Compose's shrunk content-capture translation handling: each translated text in the
// responses is reported as the new text of its node.
package capture

import android.os.Build
import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import androidx.compose.ui.contentcapture.a_2

object ContentCaptureEvents {
    @JvmStatic
    fun dispatch(manager: a_2, responses: LongSparseArray<*>) {
        if (Build.VERSION.SDK_INT < 31) return
        for (index in 0 until responses.size()) {
            val response = responses.valueAt(index) as? ViewTranslationResponse ?: continue
            val text = response.getValue("android:text")?.text ?: continue
            manager.k(responses.keyAt(index).toInt(), text.toString())
        }
    }
}
