// Build scaffolding (not shipped): stands for ExoPlayerVideoFragment until the real file compiles;
// app.nav.StoriesPreviewSupplier reads these fields.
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
// Build scaffolding (not shipped): compiled only while the first-commit ExoPlayerVideoFragment.kt is
// left out, so that player.VideoFragmentFactory can name it. Deleted once the real one is in.
package com.garreno.app.ui.main.exoplayer_video

import androidx.fragment.app.Fragment

class ExoPlayerVideoFragment : Fragment()
