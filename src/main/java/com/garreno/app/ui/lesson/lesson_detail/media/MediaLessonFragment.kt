package com.garreno.app.ui.lesson.lesson_detail.media

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * A lesson's media page. setupBundle makes the bundle that picks which of its media modes to open.
 */
open class MediaLessonFragment : Fragment() {

    companion object {
        const val ARG_MEDIA_MODE = "media_mode"

        fun setupBundle(mode: Int): Bundle = bundleOf(ARG_MEDIA_MODE to mode)
    }
}
