package videoplayer

import android.view.View
import app.lesson.LessonToChooseCastMethodDirections
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.main.product_detail.web_videoplayer.WebVideoPlayerFragment
import lessondetail.PlayerControlsListener

/**
 * The web player's overlay buttons. Kind 0: picture-in-picture (through the lesson screen when it
 * holds the player). Kind 1: cast the lesson (opens the cast method chooser). Kind 2: back.
 */
class FragmentClickListener(val fragment: WebVideoPlayerFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val parent = fragment.parentFragment
        when (kind) {
            0 -> if (parent is PlayerControlsListener) {
                parent.onPictureInPictureRequested()
            } else {
                (fragment.requireActivity() as MainActivity).enterPictureInPicture(fragment.requireView(), false, fragment.isLive)
            }
            1 -> if (parent is LessonDetailFragment) {
                parent.navigateSafely(parent.navController, LessonToChooseCastMethodDirections(parent.getLesson(), null))
            }
            else -> if (parent is PlayerControlsListener) {
                parent.onBackClicked()
            } else {
                fragment.navController.popBackStack()
            }
        }
    }
}
