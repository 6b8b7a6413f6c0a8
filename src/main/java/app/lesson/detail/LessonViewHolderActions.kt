package app.lesson.detail

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.lesson.detail.LessonDetailListAdapter.FavoriteRequestState
import com.garreno.app.R
import com.garreno.app.api.Resource
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.lesson.lesson_detail.pauseMediaFragment
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.LessonDetailItem
import kotlinx.coroutines.launch

/** The next-lesson button: loads the next lesson in place (see [LessonClickListener] kind 0). */
fun LessonViewHolder.openNextLesson(lesson: Lesson?) {
    LessonClickListener(lesson, this, 0).onClick(itemView)
}

/** Starts the lesson's download unless it is already queued or running (status 0 or 1). */
fun LessonViewHolder.onDownloadClick(item: LessonDetailItem, lesson: Lesson?) {
    val fragment = fragment ?: return
    if (lesson == null || LessonViewHolder.isDownloading(item)) return
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        (fragment.requireActivity() as MainActivity).startDownload(lesson, bindingAdapterPosition)
    }
}

/** The notebook button: opens the lesson's note. */
fun LessonViewHolder.showAnnotationDialog() {
    fragment?.onNotesClicked()
}

/** The lesson's action button: opens what the lesson's action points to (a quiz lesson, its quiz). */
fun LessonViewHolder.onActionClick(lesson: Lesson?, adapter: LessonDetailListAdapter) {
    val fragment = fragment ?: return
    if (lesson?.isQuiz == true) {
        fragment.pauseMediaFragment()
        fragment.navController.navigate(R.id.action_lesson_to_quiz, bundleOf("lesson" to lesson.copy(null)))
    } else if (lesson != null) fragment.openLesson(lesson)
}

/**
 * Adds the lesson to the user's list or takes it out: the button shows LOADING while the request
 * runs, then FAVORITE (the check plays) or NORMAL; an error puts the previous state back.
 */
fun LessonViewHolder.onAddToMyListClick(item: LessonDetailItem, adapter: LessonDetailListAdapter) {
    val fragment = fragment ?: return
    val lessonId = item.lesson?.id ?: return
    val previous = adapter.favoriteState
    if (previous == FavoriteRequestState.LOADING) return
    val wasFavorite = previous != FavoriteRequestState.NORMAL
    adapter.updateFavoriteState(FavoriteRequestState.LOADING)
    val result = fragment.viewModel.toggleFavorite(lessonId)
    result.observe(fragment.viewLifecycleOwner) { resource ->
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                result.removeObservers(fragment.viewLifecycleOwner)
                fragment.getLesson().favorite = !wasFavorite
                adapter.updateFavoriteState(if (wasFavorite) FavoriteRequestState.NORMAL else FavoriteRequestState.FAVORITE)
            }
            Resource.Status.ERROR -> {
                result.removeObservers(fragment.viewLifecycleOwner)
                adapter.updateFavoriteState(previous)
            }
            else -> {}
        }
    }
}

/** The materials button: lists the lesson's attachments. */
fun LessonViewHolder.openMaterials(lesson: Lesson?) {
    val fragment = fragment ?: return
    if (lesson == null) return
    fragment.pauseVideo()
    fragment.navController.navigate(R.id.action_lesson_to_attachments, bundleOf("lesson" to lesson.copy(null)))
}

/** The rate button: opens the rating screen (see [LessonClickListener]). */
fun LessonViewHolder.showRateDialog(lesson: Lesson?) {
    LessonClickListener(lesson, this, 2).onClick(itemView)
}
