package lessondetail

import android.animation.ValueAnimator
import com.garreno.app.R
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.persistence.model.BottomSheetDialogOption

/**
 * kind 0: the main comment input was sent (opens the comments panel with the text); 1: the
 * next-lesson progress animator; 2: the lesson from the arguments; 3: the video help options
 * (restart the player, reload it).
 */
class LessonDetailProvider(
    val fragment: LessonDetailFragment,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val text = fragment.viewBinding.commentInput.getEditText().text.toString()
                fragment.viewBinding.commentInput.clearText()
                fragment.showPostCommentsView()
                fragment.viewBinding.commentsPanel.replyInput.getEditText().setText(text)
            }
            1 -> ValueAnimator.ofInt(0, 100)
            2 -> LessonDetailFragmentArgs.fromBundle(fragment.requireArguments()).lesson
            else -> arrayOf(
                BottomSheetDialogOption(0, fragment.getString(R.string.community_player_help_reports)),
                BottomSheetDialogOption(1, fragment.getString(R.string.community_player_help_about))
            )
        }
    }
}
