// Stand-in for Glide's DrawableTransitionOptions under its minified name G6.b_2, whose field a is
// the transition factory; setting it hands the factory on to the served TransitionOptions.
package G6

import android.graphics.drawable.Drawable
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.request.transition.TransitionFactory

class b_2 : TransitionOptions<b_2, Drawable>() {
    var a: TransitionFactory<in Drawable>? = null
        set(value) {
            field = value
            if (value != null) transition(value)
        }
}
