/*
 * Reads the edit-note screen's navigation arguments from a Bundle into an immutable data class.
 * Any missing key gets a default: a null note, a false flag and a lesson id of -1.
 */
package app.notebook.edit

import android.os.Bundle
import android.os.Parcelable
import com.garreno.persistence.model.Note
import androidx.navigation.NavArgs
import java.io.Serializable

data class EditNotebookFragmentArgs(
    val note: Note?,
    val fromLessonDetail: Boolean,
    val lessonId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditNotebookFragmentArgs {
            // The class loader must be set before any read, so that the Bundle can unmarshal the
            // Note with this class's loader.
            bundle.classLoader = EditNotebookFragmentArgs::class.java.classLoader
            val note: Note? = if (bundle.containsKey("note")) {
                // This fails fast if Note is neither Parcelable nor Serializable, because a Bundle
                // could not have stored it otherwise.
                if (!Parcelable::class.java.isAssignableFrom(
                        Note::class.java
                    ) &&
                    !Serializable::class.java.isAssignableFrom(
                        Note::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        Note::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The nullable cast means a "note" key mapped to null gives null instead of
                // throwing.
                bundle["note"] as Note?
            } else {
                null
            }
            val fromLessonDetail: Boolean = if (bundle.containsKey("fromLessonDetail")) {
                bundle.getBoolean("fromLessonDetail")
            } else {
                false
            }
            // This key is "lesson_id", with an underscore, unlike the other two keys. A missing
            // key leaves -1.
            val lessonId: Int = if (bundle.containsKey("lesson_id")) {
                bundle.getInt("lesson_id")
            } else {
                -1
            }
            return EditNotebookFragmentArgs(
                note,
                fromLessonDetail,
                lessonId
            )
        }
    }
}
