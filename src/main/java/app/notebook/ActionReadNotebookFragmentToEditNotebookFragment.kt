/*
 * Navigation action to the edit notebook screen, putting a nullable note, the lesson-detail flag
 * and a lesson id into its argument bundle.
 */
package app.notebook

import android.os.Bundle
import android.os.Parcelable
import com.garreno.app.R
import com.garreno.persistence.model.Note
import androidx.navigation.NavDirections as r_2
import java.io.Serializable

data class ActionReadNotebookFragmentToEditNotebookFragment(
  public val note: Note?,
  public val fromLessonDetail: Boolean,
  public val lessonId: Int
) : r_2 {
  override val arguments: Bundle get() {
     val result = Bundle()
    // Parcelable is tested first, so it wins if Note implements both. If Note implements neither,
    // no note key is written.
    if (Parcelable::class.java.isAssignableFrom(Note::class.java)) {
      result.putParcelable("note", this.note as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Note::class.java)) {
      result.putSerializable("note", this.note as Serializable?)
    }
    result.putBoolean("fromLessonDetail", this.fromLessonDetail)
    // The id is stored under lesson_id, the same key ReadNotebookFragmentArgs reads.
    result.putInt("lesson_id", this.lessonId)
    return result
  }

  override val actionId: Int get() = R.id.action_readNotebookFragment_to_editNotebookFragment
}
