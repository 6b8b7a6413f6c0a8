package app.customtabs

import androidx.browser.customtabs.CustomTabsClient

/**
 * Told when the Custom Tabs service held by a [ServiceConnectionHolder] connects or goes away.
 */
interface ServiceConnectionOwner {
    fun onCustomTabsServiceConnected(client: CustomTabsClient) {}

    fun onCustomTabsServiceDisconnected() {}
}
