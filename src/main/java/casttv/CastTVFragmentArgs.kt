/*
 * Moves the cast-TV screen's arguments in and out of a Bundle under four fixed keys, with defaults
 * for anything absent. toBundle and fromBundle use the same keys, so a round trip keeps each
 * field.
 */
package casttv

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Post

/**
 * Arguments of the cast-TV screen: what to play once paired, whether the pairing code is being
 * changed, and whether the screen was opened with limited access.
 */
data class CastTVFragmentArgs(
    val lesson: Lesson? = null,
    val post: Post? = null,
    val isToUpdateConnectionCode: Boolean = false,
    val isLimitedAccess: Boolean = false
) : NavArgs {
    /**
     * A null lesson or post is still written under its key, and fromBundle reads it back as null.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("lesson", lesson as Parcelable?)
        putParcelable("post", post as Parcelable?)
        putBoolean("isToUpdateConnectionCode", isToUpdateConnectionCode)
        putBoolean("isLimitedAccess", isLimitedAccess)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CastTVFragmentArgs {
            // Setting the class loader lets the lesson and post parcelables be rebuilt when the
            // bundle is read.
            bundle.setClassLoader(CastTVFragmentArgs::class.java.classLoader)
            // A missing key gives null for lesson or post and false for either flag. A parcelable
            // of another type under "lesson" or "post" makes the cast throw.
            return CastTVFragmentArgs(
                lesson = bundle.getParcelable<Parcelable>("lesson") as Lesson?,
                post = bundle.getParcelable<Parcelable>("post") as Post?,
                isToUpdateConnectionCode = bundle.getBoolean("isToUpdateConnectionCode", false),
                isLimitedAccess = bundle.getBoolean("isLimitedAccess", false)
            )
        }
    }
}
