package app.util2

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch

/**
 * Runs [block] once the fragment is resumed: at once when it already is, otherwise when it next
 * resumes. Dropped when the fragment is destroyed first.
 */
fun Fragment.launchWhenResumed(block: () -> Any?) {
    lifecycleScope.launch { withResumed { block() } }
}
