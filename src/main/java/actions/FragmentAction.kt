package actions

import app.tasks.LambdaDispatcher
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment

/**
 * The lesson screen's deferred actions, run by [LambdaDispatcher] under the same kind: 9 edits a
 * comment once logged in, 10 records whether a further page of comments may follow.
 */
class FragmentAction(
    val kind: Int,
    val fragment: LessonDetailFragment,
    val value: Any?
) : () -> Unit, Runnable {

    override fun invoke() {
        LambdaDispatcher(kind, fragment, value).invoke()
    }

    override fun run() = invoke()
}
