package player

import android.net.Uri
import androidx.core.os.bundleOf
import com.garreno.app.ui.main.exoplayer_video.ExoPlayerVideoFragment
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.User

/**
 * Builds the ExoPlayer page of a video lesson with the arguments it reads: the media uri, the user
 * shown in the watermark, whether to show it, the start position and the lesson.
 */
object VideoFragmentFactory {

    fun newInstance(
        mediaSource: Uri,
        user: User?,
        watermark: Boolean?,
        positionMs: Long?,
        lesson: Lesson
    ): ExoPlayerVideoFragment = ExoPlayerVideoFragment().also {
        it.arguments = bundleOf(
            Uri::class.java.name to mediaSource,
            User::class.java.name to user,
            "arg.watermark" to (watermark ?: false),
            "arg.position" to (positionMs ?: 0L),
            Lesson::class.java.name to lesson
        )
    }

    /**
     * Builds the ExoPlayer page of a video post: the stream uri and the post it belongs to.
     */
    fun newExoPlayerFragment(mediaSource: Uri, player: Post): ExoPlayerVideoFragment =
        ExoPlayerVideoFragment().also {
            it.arguments = bundleOf(
                Uri::class.java.name to mediaSource,
                Post::class.java.name to player
            )
        }
}
