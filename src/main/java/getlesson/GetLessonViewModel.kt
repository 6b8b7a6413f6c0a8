package getlesson

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.garreno.app.api.Resource
import com.garreno.app.repository.ContentRepository
import com.garreno.persistence.model.Lesson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Fetches the lesson of a download from the server for GetLessonFragment.
 */
open class GetLessonViewModel : ViewModel(), KoinComponent {
    private val repository: ContentRepository by inject()

    /** The lesson [lessonId], as the server has it now. */
    fun getLesson(lessonId: Int): LiveData<Resource<Lesson>> = repository.fetchLessonDetail(lessonId.toString())
}
