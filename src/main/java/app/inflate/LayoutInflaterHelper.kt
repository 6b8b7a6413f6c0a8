package app.inflate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Row inflation for the adapters: inflates [layoutId] with the context of [parent], checking first
 * that the argument named [name] is not null.
 */
object LayoutInflaterHelper {
    @JvmStatic
    fun inflate(value: ViewGroup?, name: String, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
        return LayoutInflater.from(value.context).inflate(layoutId, root, attachToRoot)
    }
}
