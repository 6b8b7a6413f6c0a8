package notebook

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garreno.app.R
import com.garreno.persistence.model.Note

/**
 * Opens the notebook editor on a new note for the lesson [lessonId] ([note] is null then); the
 * keys match EditNotebookFragmentArgs.
 */
data class NotebookToNewNoteAction(
    val note: Note?,
    val fromLessonDetail: Boolean,
    val lessonId: Int
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_editNotebook

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("note", note)
            result.putBoolean("fromLessonDetail", fromLessonDetail)
            result.putInt("lesson_id", lessonId)
            return result
        }
}
