/*
 * Shared base activity that wires platform services into the lifecycle. onCreate gets the shared
 * Cast context, builds the Custom Tabs colour bundle, extras and animations, and configures then
 * fetches Firebase Remote Config. The other callbacks come in pairs: onStart binds a Custom Tabs
 * service through serviceConnectionHolder and onStop unbinds it and clears the holder, while
 * onResume adds the Cast session listener and onPause removes it. The Koin-injected
 * sessionManager2 supplies storage(), and the lifecycleRegistry LiveData is exposed as
 * appDisabledInfo.
 */
package app.base

import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.MutableLiveData as I_2
import app.customtabs.HolderServiceConnection
import app.customtabs.ServiceConnectionHolder
import app.customtabs.ServiceConnectionOwner
import app.callbacks.DispatchingCallback
import app.media2.CastSessionListener
import config.DefaultListener
import session.SessionManager2
import storage.KeyValueStorage
import storage.PreferencesManager
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import androidx.core.content.ContextCompat as h_2
import org.koin.core.Koin as i_2
import androidx.appcompat.app.AppCompatActivity as n_2
import org.koin.android.ext.android.inject
import t.g_2

abstract class BaseActivity: n_2(), Mb.a_2,
        ServiceConnectionOwner, DefaultListener {
    /**
     * Returns false at the first permission that is not granted; an empty array yields true.
     */
    fun hasPermissions(permissions: Array<String>): Boolean {
        for (i in permissions) {
            if (h_2.checkSelfPermission(this, i) !=
                PackageManager.PERMISSION_GRANTED)
                return false
        }
        return true
    }
    /**
     * Null until onCreate fetches the shared Cast context; onResume and onPause use ?. so they
     * skip Cast work while it is null.
     */
    var castContext: CastContext? = null
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    override lateinit var remoteConfig: FirebaseRemoteConfig
    val lifecycleRegistry = I_2<Any?>()

    /** The app-disabled switch read from Remote Config ([lifecycleRegistry]); MainActivity observes it. */
    override val appDisabledInfo: I_2<Any?>
        get() = lifecycleRegistry

    /**
     * Resolved lazily through Koin on first access, not when the activity is constructed.
     */
    val sessionManager2: SessionManager2 by inject()
    val keyValueStorage: KeyValueStorage by inject()
    private val serviceConnectionHolder = ServiceConnectionHolder()
    private val customTabsBuilder = b1.a_2()
    private val castSessionListener = CastSessionListener(26)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        castContext = CastContext.getSharedInstance(this)
        // OR-ing with 0xFF000000 forces the alpha byte to fully opaque, e.g. 0x00336699 becomes
        // 0xFF336699, while the secondary colour keeps whatever alpha the resource has.
        val color = h_2.getColor(this, 2131100793) or 0xFF000000.toInt()
        val secondaryToolbarColor = h_2.getColor(this, 2131100556)
        val primary = h_2.getColor(this, 2131100793) or 0xFF000000.toInt()
        val secondary = h_2.getColor(this, 2131100556)
        // Default colour scheme of the Custom Tabs toolbar and navigation bar
        val params = Bundle().apply {
            putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
            putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", secondaryToolbarColor)
            putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", primary)
            putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", secondary)
        }
        customTabsBuilder.e = params
        customTabsBuilder.a = true
        val customTabsIntent = customTabsBuilder.b as Intent
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        customTabsIntent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true)
        // Start animations are kept on the builder, exit animations go into the intent
        val options1 = ActivityOptions.makeCustomAnimation(this, 2130772027, 2130772029)
        customTabsBuilder.d = options1
        val options2 = ActivityOptions.makeCustomAnimation(this, 2130772026, 2130772030)
        customTabsIntent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", options2.toBundle())
        // Set here and cleared in onDestroy so the holder does not keep a reference to the
        // activity after it is destroyed.
        serviceConnectionHolder.activity = this
        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Fetches within an hour (3600 seconds) of the previous successful one are served from
            // the cache instead of the network.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(2132213765)
        // The completed fetch-and-activate task, whether it succeeded or failed, is handed to
        // DispatchingCallback; the unchecked cast only widens its result type.
        remoteConfig.fetchAndActivate().addOnCompleteListener { @Suppress("UNCHECKED_CAST") DispatchingCallback(this, 2).onComplete(it as Task<Any?>) }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceConnectionHolder.activity = null
    }
    final override fun onPause() {
        super.onPause()
        // Mirrors onResume, so the Cast session listener is registered only between resume and
        // pause.
        castContext?.apply {
            sessionManager?.removeSessionManagerListener(castSessionListener, CastSession::class.java)
        }
    }
    override fun onResume() {
        super.onResume()
        castContext?.apply {
            sessionManager?.addSessionManagerListener(castSessionListener, CastSession::class.java)
        }
    }
    final override fun onStart() {
        super.onStart()
        // Bind the Custom Tabs service once, if a provider package is available
        if (serviceConnectionHolder.service == null) {
            val packageName = H4.a_2.t(this, null)
            if (packageName != null) {
                val connection = HolderServiceConnection(serviceConnectionHolder)
                serviceConnectionHolder.connection = connection
                g_2.a(this, packageName, connection)
            }
        }
    }
    override fun onStop() {
        super.onStop()
        // A connection exists only if onStart bound one; clearing all three holder fields lets the
        // next onStart bind afresh.
        val connection = serviceConnectionHolder.connection
        if (connection != null) {
            unbindService(connection)
            serviceConnectionHolder.service = null
            serviceConnectionHolder.session = null
            serviceConnectionHolder.connection = null
        }
    }

    /** The preferences the "app_disabled" flag is stored in (read by MainFragmentEventObserver). */
    override fun storage(): PreferencesManager = sessionManager2.preferences

    final override fun N(): i_2 = D.c_2.K()
}
