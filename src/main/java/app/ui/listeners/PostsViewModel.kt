package app.ui.listeners

import androidx.lifecycle.ViewModel
import com.garreno.app.repository.ApiRepository

/**
 * Holds what [PostsViewActions] calls: [repository] reports the posts seen, [source] loads the posts.
 */
class PostsViewModel(val repository: ApiRepository, val source: Source) : ViewModel() {
    /** Where the posts come from. */
    interface Source {
        /** Loads the posts. */
        fun load(): Any?

        /** Loads the posts again from the start. */
        fun refresh(): Any?

        /** Fetches the next posts. */
        fun fetch(): Any?
    }
}
