package progress

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the pager's current page for one group; remembers whether the group's page is shown
 * without a finger held down.
 */
class PageChangeCollector(
    private val groupIndex: Int,
    private val isPressedState: State<Boolean>,
) : FlowCollector<Int> {

    /** True while this group's page is the current one and not held down. */
    var isActive: Boolean = false
        private set

    override suspend fun emit(value: Int) {
        isActive = value == groupIndex && !isPressedState.value
    }
}
