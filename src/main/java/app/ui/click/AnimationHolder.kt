package app.ui.click

import android.animation.Animator

/**
 * The two animators of a cross-fade, kept in the incoming view's tag: [enterAnimator] brings that
 * view in and [exitAnimator] takes the previous one out.
 */
class AnimationHolder {
    lateinit var enterAnimator: Animator
    lateinit var exitAnimator: Animator
}
