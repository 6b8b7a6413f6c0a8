// Build scaffolding (not shipped): stands for AudioPlayerFragment until the real file compiles;
// app.nav.StoriesPreviewSupplier reads lesson and downloadItem.
package com.garreno.app.ui.main.audio_player

import androidx.fragment.app.Fragment
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson

class AudioPlayerFragment : Fragment() {
    var lesson: Lesson? = null
    var downloadItem: DownloadItem? = null
}
