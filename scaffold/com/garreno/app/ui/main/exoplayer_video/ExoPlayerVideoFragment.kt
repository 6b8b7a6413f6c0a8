// Build scaffolding (not shipped): stands for ExoPlayerVideoFragment until the real file compiles;
// app.nav.StoriesPreviewSupplier reads these fields and player.VideoFragmentFactory names it.
package com.garreno.app.ui.main.exoplayer_video

import android.net.Uri
import androidx.fragment.app.Fragment
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Post

class ExoPlayerVideoFragment : Fragment() {
    var mediaUri: Uri? = null
    var downloadItem: DownloadItem? = null
    var lesson: Lesson? = null
    var post: Post? = null
}
