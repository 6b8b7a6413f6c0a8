// Stand-in for androidx.browser's CustomTabsIntent.Builder under its minified name b1.a_2, with the
// fields BaseActivity sets: a = instant apps enabled, b = the intent, d = start animations,
// e = the default colour scheme bundle.
package b1

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle

class a_2 {
    @JvmField
    var a: Boolean = true

    @JvmField
    val b: Any = Intent(Intent.ACTION_VIEW)

    @JvmField
    var d: ActivityOptions? = null

    @JvmField
    var e: Bundle? = null
}
