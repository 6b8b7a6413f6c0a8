package compat

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat

/**
 * Drawable loading of Glide's DrawableDecoderCompat.
 */
object MathUtils {
    /**
     * Drawable [id] of [targetContext], themed by [theme] (the context's own theme when null);
     * [ourContext] is not used.
     */
    @JvmStatic
    fun getDrawable(ourContext: Context?, targetContext: Context?, id: Int, theme: Resources.Theme?): Drawable? =
        DrawableDecoderCompat.getDrawable(targetContext, id, theme)
}
