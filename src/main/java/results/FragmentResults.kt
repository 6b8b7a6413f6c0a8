package results

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.garreno.persistence.model.Lesson
import widgets.lessonCard

/**
 * Fragment-result helpers: results travel through the parent fragment manager under a request key.
 */
object FragmentResults {

    /** Calls [listener] with the request key and the result bundle each time [requestKey] is set. */
    @JvmStatic
    fun listenForResult(fragment: Fragment, requestKey: String, listener: (Any, Any) -> Unit) {
        fragment.setFragmentResultListener(requestKey) { key: String, bundle: Bundle -> listener(key, bundle) }
    }

    /** Sets [result] under [requestKey] for whoever listens. */
    @JvmStatic
    fun sendResult(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.setFragmentResult(requestKey, result)
    }

    /** The lessons of [items], one card each; a tap hands the lesson to [onItemClick]. */
    @JvmStatic
    @Composable
    fun itemList(items: ArrayList<*>, onItemClick: (Any?) -> Unit) {
        Column {
            items.forEach { item: Any? -> lessonCard(item as Lesson, onItemClick) }
        }
    }
}
