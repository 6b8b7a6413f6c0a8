package config

import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import storage.PreferencesManager

/**
 * Holder of the remote app-disabled switch: the Remote Config it reads, the live data the
 * AppDisabledInfo is published to, and the preferences the "app_disabled" flag is stored in.
 */
interface DefaultListener {
    val remoteConfig: FirebaseRemoteConfig

    val appDisabledInfo: MutableLiveData<Any?>

    fun storage(): PreferencesManager
}
