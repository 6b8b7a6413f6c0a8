package layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates [layoutId] with the inflater of [parent]'s context, into [root] when [attachToRoot].
 */
fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
