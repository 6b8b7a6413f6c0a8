/*
 * Rebuilds the read notebook screen's arguments from a navigation bundle, requiring a non-null
 * note and defaulting the other two values.
 */
package app.notebook

import android.os.Bundle
import android.os.Parcelable
import com.garreno.persistence.model.Note
import androidx.navigation.NavArgs as f_2
import java.io.Serializable

data class ReadNotebookFragmentArgs(
  public val note: Note,
  public val fromLessonDetail: Boolean,
  public val lessonId: Int
) : f_2 {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReadNotebookFragmentArgs {
      // The class loader is set before any read so that the note value can be restored from the
      // bundle.
      bundle.setClassLoader(ReadNotebookFragmentArgs::class.java.classLoader)
      val __note : Note?
      if (bundle.containsKey("note")) {
        // A missing note, a null note, or a Note class that is neither Parcelable nor Serializable
        // each throws instead of returning.
        if (Parcelable::class.java.isAssignableFrom(Note::class.java) || Serializable::class.java.isAssignableFrom(Note::class.java)) {
          __note = bundle.get("note") as Note?
        } else {
          throw UnsupportedOperationException(Note::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__note == null) {
          throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
      }
      // An absent fromLessonDetail gives false and an absent lesson_id gives -1, so a bundle
      // holding only a note yields (note, false, -1).
      val __fromLessonDetail : Boolean
      if (bundle.containsKey("fromLessonDetail")) {
        __fromLessonDetail = bundle.getBoolean("fromLessonDetail")
      } else {
        __fromLessonDetail = false
      }
      val __lessonId : Int
      if (bundle.containsKey("lesson_id")) {
        __lessonId = bundle.getInt("lesson_id")
      } else {
        __lessonId = -1
      }
      return ReadNotebookFragmentArgs(__note, __fromLessonDetail, __lessonId)
    }
  }
}
