package transforms

import androidx.lifecycle.LiveData
import com.garreno.app.repository.ContentRepository

/**
 * Turns a view model input into a content repository request, by [kind]: 3 the lesson with the
 * given id, 4 the search results for the given text, 5 the seen state of the given lesson id. The
 * result is a LiveData of that request's Resource.
 */
class RepositoryTransform(
    private val repository: ContentRepository,
    private val kind: Int
) : (Any?) -> LiveData<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): LiveData<Any?> = when (kind) {
        3 -> repository.getMovieStream(value)
        4 -> repository.queryMovies(value)
        else -> repository.fetchLessonSeen(value.toString())
    } as LiveData<Any?>
}
