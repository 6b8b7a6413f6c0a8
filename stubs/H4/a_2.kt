// Stand-in for the minified static holder H4.a_2 (merged helpers); t() is
// CustomTabsClient.getPackageName of androidx.browser; m() hands back the string given to the
// debug log.
package H4

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

object a_2 {
    @JvmStatic
    fun t(context: Context, packages: List<String>?): String? = CustomTabsClient.getPackageName(context, packages)

    @JvmStatic
    fun m(value: String): String = value
}
