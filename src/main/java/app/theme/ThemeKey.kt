/*
 * A value key that pairs a Resources.Theme with an int id. Its toString prints both.
 */
package app.theme

import android.content.res.Resources

internal data class ThemeKey(val theme: Resources.Theme, val id: Int) {
    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
