/*
 * Turns a button kind into an action on the fragment's media controller or a request to its parent
 * screen. Each click reads the controller and the parent afresh, so a listener created before the
 * controller connects starts working once it does. While the controller is null, kinds 3 to 6 do
 * nothing. Kinds 1, 2 and 7 do nothing unless the parent is a PlayerControlsListener.
 */
package videoplayer

import android.view.View
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.main.exoplayer_video.ExoPlayerVideoFragment
import lessondetail.PlayerControlsListener

/**
 * The video player's controller buttons. Kinds: 0 picture-in-picture, 1 settings (video help),
 * 2 speed, 3 rewind 10 s, 4 forward 10 s, 5 play/pause, 6 mute, 7 quality, 8 fullscreen.
 * Choices that need a dialog are asked of the parent screen.
 */
class ControlClickListener(val fragment: ExoPlayerVideoFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val controller = fragment.mediaController
        val parent = fragment.parentFragment as? PlayerControlsListener
        when (kind) {
            // Without a listening parent, the activity enters picture-in-picture directly; the
            // cast throws if the host is not MainActivity.
            0 -> if (parent != null) {
                parent.onPictureInPictureRequested()
            } else {
                (fragment.requireActivity() as MainActivity).enterPictureInPicture(fragment.requireView(), false, false)
            }
            1 -> parent?.onVideoHelp()
            // Six rates from 0.5x to 2x are offered to the parent, which shows the choice.
            2 -> parent?.onShowSpeedOptions(arrayListOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f))
            // The result is clamped at zero, so rewinding from 4 s seeks to 0 rather than to -6 s.
            3 -> if (controller != null) controller.seekTo(maxOf(0L, controller.currentPosition - SEEK_STEP_MS))
            4 -> if (controller != null) {
                // For example, at 55 s in a 60 s video the target of 65 s is capped to 60 s.
                val target = controller.currentPosition + SEEK_STEP_MS
                // An unknown duration is negative, so the target is used as is.
                controller.seekTo(if (controller.duration > 0L) minOf(target, controller.duration) else target)
            }
            5 -> if (controller != null) {
                if (controller.isPlaying) controller.pause() else controller.play()
            }
            6 -> if (controller != null) {
                // Any nonzero volume counts as unmuted. Unmuting always sets the volume to 1, not
                // to the level it had before.
                val muted = controller.volume == 0f
                controller.volume = if (muted) 1f else 0f
                // The button is selected exactly when the player is muted after the toggle.
                view.isSelected = !muted
            }
            7 -> parent?.onShowQualityOptions(fragment.getVideoFormats())
            8 -> {
                // Fullscreen is toggled only when the player sits inside the lesson detail screen,
                // following its isFullscreen flag.
                val lessonScreen = fragment.parentFragment as? LessonDetailFragment
                if (lessonScreen != null) {
                    if (lessonScreen.isFullscreen) lessonScreen.onExitFullscreen() else lessonScreen.onEnterFullscreen()
                }
            }
        }
    }

    companion object {
        const val SEEK_STEP_MS: Long = 10_000L
    }
}
