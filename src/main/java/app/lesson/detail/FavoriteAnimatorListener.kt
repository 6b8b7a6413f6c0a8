/*
 * Resets the adapter's favorite request state to INITIAL_FAVORITE once an animation finishes, and
 * ignores the other animation callbacks.
 */
package app.lesson.detail

import android.animation.Animator
import app.lesson.detail.LessonDetailListAdapter.FavoriteRequestState

public class FavoriteAnimatorListener(adapter: LessonDetailListAdapter) : Animator.AnimatorListener {
    public final val adapter: LessonDetailListAdapter

    init {
        this.adapter = adapter
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation resets the
        // state too.
        this.adapter.favoriteState = FavoriteRequestState.INITIAL_FAVORITE
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
