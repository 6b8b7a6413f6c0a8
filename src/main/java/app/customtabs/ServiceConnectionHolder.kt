package app.customtabs

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

/**
 * Holds the bound Custom Tabs service, its session and the connection that binds it, for one
 * owner. A null [service] means nothing is bound.
 */
class ServiceConnectionHolder {
    var activity: ServiceConnectionOwner? = null
    var service: CustomTabsClient? = null
    var session: CustomTabsSession? = null
    var connection: CustomTabsServiceConnection? = null
}
