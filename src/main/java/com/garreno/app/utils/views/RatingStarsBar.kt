package com.garreno.app.utils.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * A rating bar of whole stars: ratings are read and set as Int.
 */
class RatingStarsBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    init {
        numStars = 5
        stepSize = 1f
    }

    fun setRating(rating: Int) {
        this.rating = rating.toFloat()
    }

    /** [listener] gets the bar, the new rating and whether the user made the change. */
    fun setOnRatingChangeListener(listener: (RatingStarsBar, Int, Boolean) -> Unit) {
        setOnRatingBarChangeListener { _, value, fromUser -> listener(this, value.toInt(), fromUser) }
    }
}
