/*
 * Copies each animated integer onto the next-lesson overlay's progress ring.
 */
package listeners

import android.animation.ValueAnimator
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment

/**
 * Moves the next-lesson overlay's ring with the countdown animator (0 to 100).
 */
class ProgressUpdateListener(
    val fragment: LessonDetailFragment,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Animator frames that arrive after the fragment's view is gone are skipped.
        if (fragment.view == null) return
        fragment.viewBinding.nextLessonOverlay.nextLessonProgress.progress = animation.animatedValue as Int
    }
}
