/*
 * A destination that also stores a class name read from XML attributes when it is inflated. The
 * class name takes part in equality and hashing, so two destinations that differ only in class
 * name are not equal.
 */
package app.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.j_2

class FragmentDestination(fragmentNavigator: j_2) :
    l4.h_2(fragmentNavigator) {

    private var _className: String? = null

    var className: String?
        get() = _className

        set(value) {
            _className = value
        }

    override fun m(context: Context, attrs: AttributeSet?) {
        super.m(context, attrs)
        context.obtainStyledAttributes(attrs, j4.c_2.a, 0, 0).apply {
            // The name comes from index 0 of the attribute set j4.c_2.a, and recycle runs only
            // after it has been read.
            className = getString(0)
            recycle()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FragmentDestination) return false
        return super.equals(other) && className == other.className
    }


    /**
     * A null class name contributes 0 through Kotlin's nullable hashCode extension.
     */
    override fun hashCode() = 31 * super.hashCode() + className.hashCode()

}
