// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): values come
// from the settings file remote_config.properties (class path, or stubs/remote_config.properties).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.InputStream
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    private val activated: MutableMap<String, String> = HashMap()
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(43200L)
    private var defaultsResId: Int = 0

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** The defaults resource is kept; reads fall back to the static defaults until activation. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        defaultsResId = resourceId
        return Tasks.forResult(null)
    }

    /** Loads the settings file and activates its values; true when values were activated. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched: Properties = load()
        synchronized(activated) {
            activated.clear()
            for (name in fetched.stringPropertyNames()) activated[name] = fetched.getProperty(name)
        }
        return Tasks.forResult(fetched.isNotEmpty())
    }

    fun getValue(key: String): FirebaseRemoteConfigValue =
        FirebaseRemoteConfigValue(synchronized(activated) { activated[key] })

    private fun load(): Properties {
        val properties = Properties()
        val stream: InputStream? = FirebaseRemoteConfig::class.java.getResourceAsStream("/remote_config.properties")
            ?: System.getProperty("remote.config.file", "stubs/remote_config.properties").let { path ->
                File(path).takeIf { it.isFile }?.inputStream()
            }
        stream?.use { properties.load(it) }
        return properties
    }

    companion object {
        private val shared: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

/** A value as read: an absent key reads as "" and false, like the service's static defaults. */
class FirebaseRemoteConfigValue(private val value: String?) {
    fun asString(): String = value ?: ""

    fun asBoolean(): Boolean = value?.trim()?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
}
