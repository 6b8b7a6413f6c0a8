/*
 * Turns a dialog button press into one of several fragment actions, chosen by the integer kind
 * given at construction. Kinds 0, 3 and any other value leave the screen through the fragment's
 * navigation controller. Kinds 1 and 2 finish a pending comment edit by handing it to a view model
 * value. The dialog and the button index are ignored.
 */
package app.nav

import android.content.DialogInterface
import com.garreno.app.base.BaseFragment
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.lesson.quiz.QuizFragment
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.app.ui.notebook.edit_notebook.EditNotebookFragment
import com.garreno.app.ui.stories.preview.StoriesPreviewFragment

/**
 * Each branch casts fragment to the type its kind expects, so a kind paired with another fragment
 * type throws ClassCastException.
 */
class DialogClickListener(val fragment: BaseFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                (fragment as StoriesPreviewFragment).getNavController().popBackStack()
            }
            1 -> {
                val fragmentSelf = fragment as PostDetailFragmentV2
                val comment = fragmentSelf.pendingCommentEdit.value
                // copy keeps every other field of the pending edit and only stamps the current
                // post id; when no edit is pending, nothing is posted.
                val targetId = comment?.copy(
                    postId = fragmentSelf.post?.id
                )
                if (targetId != null) {
                    fragmentSelf.postViewModel.rawData2.value = targetId
                }
            }
            2 -> {
                val lessonFragment = fragment as LessonDetailFragment
                val comment = lessonFragment.editingComment.value
                // The lesson id comes from getLesson(), so the posted edit always carries the
                // lesson on screen, not whatever id the pending comment held.
                val copy = comment?.copy(lessonId = lessonFragment.getLesson().id)
                if (copy != null) {
                    lessonFragment.viewModel.editComment.value = copy
                }
            }
            3 -> {
                val notebookFragment = fragment as EditNotebookFragment
                notebookFragment.getNavController().popBackStack()
            }
            else -> {
                val quizFragment = fragment as QuizFragment
                quizFragment.getNavController().navigateUp()
            }
        }
    }
}
