package inflation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates layouts with the inflater of a view's context.
 */
object ViewInflation {

    /**
     * Inflates [layoutId] with the inflater of [parent]'s context, laid out for [root] and added
     * to it only when [attachToRoot].
     */
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}
