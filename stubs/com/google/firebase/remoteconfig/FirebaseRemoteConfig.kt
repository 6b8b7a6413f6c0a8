// Stands in for firebase-config's FirebaseRemoteConfig (firebase-config is not served): defaults from the app's XML, fetched values from the settings file stubs/remote-config.properties.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.util.Properties

/**
 * Remote Config read locally. Defaults come from the `<defaultsMap>` XML resource given to
 * [setDefaultsAsync]; a fetch reads the settings file named by the system property
 * `remote.config.file` (default `stubs/remote-config.properties`), and activation makes its values
 * the ones read.
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults: MutableMap<String, String> = HashMap()
    private val active: MutableMap<String, String> = HashMap()

    @Volatile
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Reads the defaults from the XML resource [resourceId] of the running application.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val context = currentApplication() ?: return Tasks.forResult(null)
        val parser = context.resources.getXml(resourceId)
        var key: String? = null
        var value: String? = null
        var tag: String? = null
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") value = parser.text
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) {
                        synchronized(defaults) { defaults[key!!] = value ?: "" }
                        key = null
                        value = null
                    }
                    tag = null
                }
            }
            parser.next()
        }
        return Tasks.forResult(null)
    }

    /**
     * Reads the settings file and activates its values; the task's result says whether any value
     * was activated.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val file = File(System.getProperty("remote.config.file", "stubs/remote-config.properties"))
        if (!file.isFile) return Tasks.forResult(false)
        val properties = Properties()
        file.reader().use { properties.load(it) }
        synchronized(active) {
            active.clear()
            properties.stringPropertyNames().forEach { active[it] = properties.getProperty(it) }
        }
        return Tasks.forResult(true)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue {
        val value = synchronized(active) { active[key] } ?: synchronized(defaults) { defaults[key] } ?: ""
        return FirebaseRemoteConfigValue(value)
    }

    fun getString(key: String): String = getValue(key).asString()

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    companion object {
        private val shared: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared

        /** The running application, as Android's ActivityThread knows it. */
        private fun currentApplication(): Context? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}

/** The Remote Config instance of the default app. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

/** Builds settings with [init] applied to a fresh builder. */
fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}

/** Reads the value of [key]: `remoteConfig["app_disabled"]`. */
operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
