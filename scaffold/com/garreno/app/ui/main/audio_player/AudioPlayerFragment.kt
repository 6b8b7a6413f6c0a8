// Build scaffolding (not shipped): stands for the first-commit AudioPlayerFragment.kt while it is left out.
package com.garreno.app.ui.main.audio_player

import app.compat.MediaController2
import com.garreno.app.base.BaseFragment
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson

class AudioPlayerFragment : BaseFragment() {
    var lesson: Lesson? = null
    var downloadItem: DownloadItem? = null
    var mediaController: MediaController2? = null
}
