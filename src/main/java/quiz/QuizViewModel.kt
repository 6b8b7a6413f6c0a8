package quiz

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garreno.app.repository.ContentRepository
import com.garreno.persistence.model.Answer
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Question
import com.garreno.persistence.model.User
import session.SessionManager2

/**
 * The quiz of the lesson passed as the "lesson" argument: the answer saved for each question, and
 * whether every question was answered right.
 */
class QuizViewModel(
    val contentRepository: ContentRepository,
    val sessionManager: SessionManager2,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** The quiz's questions, in order. */
    val questions: List<Question>
        get() = savedStateHandle.get<Lesson>("lesson")?.questions ?: emptyList()

    /** The saved answer of each question, by question id. */
    private val answers: MutableMap<Int?, Answer> = mutableMapOf()

    /** Saves [answer] as the answer to [question], replacing an earlier one. */
    fun saveAnswer(question: Question, answer: Answer) {
        answers[question.id] = answer
    }

    fun currentUser(): User? = sessionManager.currentUser()

    /** True when the quiz has questions and each one's saved answer is a correct one. */
    fun isQuizPassed(): Boolean =
        questions.isNotEmpty() && questions.all { answers[it.id]?.correct == true }
}
