package actions

import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.persistence.model.PostComment

/**
 * kind 9: edit a comment once logged in (selects it and opens the comments panel); kind 10: after
 * a page of comments is listed, shows the comments header when the page had comments.
 */
class FragmentAction(
    val kind: Int,
    val fragment: LessonDetailFragment,
    val value: Any?
) : () -> Unit, Runnable {

    override fun invoke() {
        when (kind) {
            9 -> {
                fragment.editingComment.value = value as PostComment
                fragment.showPostCommentsView()
            }
            else -> {
                if (!(value as List<*>?).isNullOrEmpty()) fragment.addCommentsHeaderAdapter()
            }
        }
    }

    override fun run() = invoke()
}
