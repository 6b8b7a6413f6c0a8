// Stand-in for the minified static holder H4.a_2 (merged helpers); t() is
// CustomTabsClient.getPackageName of androidx.browser.
package H4

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

object a_2 {
    @JvmStatic
    fun t(context: Context, packages: List<String>?): String? = CustomTabsClient.getPackageName(context, packages)
}
