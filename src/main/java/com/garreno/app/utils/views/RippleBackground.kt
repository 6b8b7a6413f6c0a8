package com.garreno.app.utils.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import app.ui.click.RippleView

/** Circles that grow from the centre and fade out, one after another, while the view is shown. */
class RippleBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /** The paint each [RippleView] draws its circle with. */
    val paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val rippleViews: List<RippleView>
    private val animatorSet: AnimatorSet = AnimatorSet()

    init {
        val count = 4
        val duration = 3000L
        val delay = duration / count
        val animators = ArrayList<Animator>()
        rippleViews = List(count) { i ->
            val view = RippleView(this, context)
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            for (property in arrayOf("ScaleX", "ScaleY")) {
                animators.add(ObjectAnimator.ofFloat(view, property, 1f, 6f).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    startDelay = i * delay
                    this.duration = duration
                })
            }
            animators.add(ObjectAnimator.ofFloat(view, "Alpha", 1f, 0f).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                startDelay = i * delay
                this.duration = duration
            })
            view
        }
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(animators)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        rippleViews.forEach { it.visibility = VISIBLE }
        animatorSet.start()
    }

    override fun onDetachedFromWindow() {
        animatorSet.end()
        rippleViews.forEach { it.visibility = INVISIBLE }
        super.onDetachedFromWindow()
    }
}
