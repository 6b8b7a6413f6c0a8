/*
 * Packs the stories viewer's start index and story groups into a Bundle under "index" and
 * "stories", and reads them back.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garreno.app.ui.stories.model.Stories

/**
 * The stories viewer's arguments: the story groups to show and the group opened first.
 */
data class StoriesArgs(
    val index: Int,
    val stories: Array<Stories>,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("index", index)
        putParcelableArray("stories", stories)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoriesArgs {
            // Setting the class loader lets the Stories parcelables be read from the bundle.
            bundle.classLoader = StoriesArgs::class.java.classLoader
            // index is 0 when absent.
            val index = if (bundle.containsKey("index")) bundle.getInt("index") else 0
            // Unlike index, stories has no default: a missing key or a null array throws
            // IllegalArgumentException.
            if (!bundle.containsKey("stories")) {
                throw IllegalArgumentException("Required argument \"stories\" is missing and does not have an android:defaultValue")
            }
            // Each element is cast to Stories, so an element of another type fails with
            // ClassCastException.
            val stories = bundle.getParcelableArray("stories")?.map { it as Stories }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"stories\" is marked as non-null but was passed a null value.")
            return StoriesArgs(index, stories)
        }
    }
}
