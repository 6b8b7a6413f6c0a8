package app.lesson.detail

import android.view.View
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailAdapter
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import util.hideKeyboard

class LessonDetailPostAction(
    val fragment: LessonDetailFragment,
    // Selects which action this instance runs
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                try {
                    fragment.binding.contentContainer.invalidate()
                    fragment.binding.contentContainer.requestLayout()
                } catch (ignore: Exception) {
                }
            }

            1 -> {
                try {
                    fragment.binding.commentLayout.root.visibility = View.GONE
                    // requireActivity throws once the fragment is detached, and the catch ignores
                    // that.
                    fragment.requireActivity().hideKeyboard()
                } catch (ignore: Exception) {
                }
            }

            2 -> fragment.lessonAdapter?.updateFavoriteState(LessonDetailAdapter.FavoriteRequestState.FAVORITE)

            else -> fragment.binding.recyclerView.scrollToPosition(1)
        }
    }
}
