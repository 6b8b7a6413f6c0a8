// Stands in for the minified view binding of the collapsing app bar that a private tag's screen
// shows (refresh_list): the app bar, its two images, toolbar and three texts, as the app's
// build packed it under this appcompat name.
package androidx.appcompat.widget

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

class p1_2(
    /** The app bar. */
    @JvmField val a: AppBarLayout,
    /** The cover image. */
    @JvmField val b: AppCompatImageView,
    /** The second image. */
    @JvmField val c: AppCompatImageView,
    @JvmField val d: MaterialToolbar,
    /** The short description, the name and the title. */
    @JvmField val e: AppCompatTextView,
    @JvmField val f: AppCompatTextView,
    @JvmField val g: AppCompatTextView
)
