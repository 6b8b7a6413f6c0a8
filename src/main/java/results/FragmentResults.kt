package results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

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
}
