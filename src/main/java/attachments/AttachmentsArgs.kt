/*
 * Moves the attachments screen's arguments in and out of a Bundle. toBundle writes the lesson as a
 * Parcelable and the two flags under the same keys fromBundle reads, so a round trip gives back an
 * equal object.
 */
package attachments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garreno.persistence.model.Lesson

/**
 * Arguments of the attachments screen: the lesson whose attachments are listed (required),
 * readOnly and preferLocalFile (both false when absent).
 */
data class AttachmentsArgs(
    val lesson: Lesson,
    val readOnly: Boolean = false,
    val preferLocalFile: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("lesson", lesson)
        putBoolean("readOnly", readOnly)
        putBoolean("preferLocalFile", preferLocalFile)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AttachmentsArgs {
            // The class loader is set before getParcelable so the Bundle can unparcel Lesson, an
            // app class.
            bundle.setClassLoader(AttachmentsArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            val lesson = bundle.getParcelable<Lesson>("lesson")
                ?: throw IllegalArgumentException("Required argument \"lesson\" is missing and does not have an android:defaultValue")
            // The flags read as false when absent, matching the constructor defaults; only a
            // missing lesson throws.
            return AttachmentsArgs(
                lesson,
                bundle.getBoolean("readOnly", false),
                bundle.getBoolean("preferLocalFile", false)
            )
        }
    }
}
