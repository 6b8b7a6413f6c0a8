// Stand-in for the minified t.g_2: a() is CustomTabsClient.bindCustomTabsService of androidx.browser.
package t

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

object g_2 {
    @JvmStatic
    fun a(context: Context, packageName: String, connection: CustomTabsServiceConnection): Boolean =
        CustomTabsClient.bindCustomTabsService(context, packageName, connection)
}
