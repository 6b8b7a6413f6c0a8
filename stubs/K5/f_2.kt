// Stand-in for Glide's DrawableCrossFadeFactory under its minified name K5.f_2 (called only from
// app.util2.loadImage): built from a duration in ms and the cross-fade flag, handing on to the
// served factory.
package K5

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.TransitionFactory

class f_2(duration: Int, crossFadeEnabled: Boolean) : TransitionFactory<Drawable> by
    DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(crossFadeEnabled).build()
