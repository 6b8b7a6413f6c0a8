package rating

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garreno.persistence.model.Lesson

/**
 * Arguments of the lesson rating dialog: the lesson, and whether rating is required (the dialog
 * then can't be dismissed).
 */
data class RatingArgs(
    val lesson: Lesson? = null,
    val isForceRating: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("lesson", lesson as Parcelable?)
        putBoolean("isForceRating", isForceRating)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): RatingArgs {
            bundle.setClassLoader(RatingArgs::class.java.classLoader)
            return RatingArgs(
                lesson = bundle.getParcelable<Parcelable>("lesson") as Lesson?,
                isForceRating = bundle.getBoolean("isForceRating", false)
            )
        }
    }
}
