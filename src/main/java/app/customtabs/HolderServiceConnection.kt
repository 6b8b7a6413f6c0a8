package app.customtabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

/**
 * Fills the holder when the Custom Tabs service connects: the client is warmed up and a session
 * is opened, then the owner is told. A lost service clears client and session.
 */
class HolderServiceConnection(private val holder: ServiceConnectionHolder) : CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        holder.service = client
        client.warmup(0L)
        holder.session = client.newSession(null)
        holder.activity?.onCustomTabsServiceConnected(client)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        holder.service = null
        holder.session = null
        holder.activity?.onCustomTabsServiceDisconnected()
    }
}
