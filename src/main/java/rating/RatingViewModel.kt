package rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garreno.app.api.Api
import com.garreno.app.api.Resource
import com.garreno.app.repository.apiResource
import com.garreno.app.utils.views.RatingStarsBar
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.RateLessonRequest
import com.garreno.persistence.model.Rating
import kotlinx.coroutines.launch

/**
 * Sends the user's rating of a lesson; [ratingResult] turns true once the server took it.
 */
class RatingViewModel(private val api: Api) : ViewModel() {

    private val _ratingResult: MutableLiveData<Boolean> = MutableLiveData()
    val ratingResult: LiveData<Boolean> = _ratingResult

    /**
     * Sends [rating] for [lesson]. A rating of zero or the one the lesson already holds sends
     * nothing. The bar is disabled while the request runs and enabled again when it fails.
     */
    fun updateLessonRating(lesson: Lesson?, rating: Int, ratingBar: RatingStarsBar) {
        val id = lesson?.id ?: return
        if (rating <= 0 || rating == lesson.rating?.rating) return
        ratingBar.isEnabled = false
        viewModelScope.launch {
            val result = apiResource { api.rateLesson(id, RateLessonRequest(id, rating)) }
            if (result.status == Resource.Status.SUCCESS) {
                lesson.rating = Rating(lesson.rating?.id, rating)
                _ratingResult.value = true
            } else {
                ratingBar.isEnabled = true
                _ratingResult.value = false
            }
        }
    }
}
