package com.garreno.app.ui.stories.camera

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The camera's arguments: the tag the story will be offered under, -1 when none was chosen.
 */
data class StoriesCameraFragmentArgs(
    val selectedTag: Int = -1,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoriesCameraFragmentArgs {
            bundle.setClassLoader(StoriesCameraFragmentArgs::class.java.classLoader)
            val selectedTag = if (bundle.containsKey("selected_tag_id_param")) bundle.getInt("selected_tag_id_param") else -1
            return StoriesCameraFragmentArgs(selectedTag)
        }
    }
}
