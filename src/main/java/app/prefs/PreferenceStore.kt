package app.prefs

import androidx.camera.core.impl.Config
import androidx.camera.core.internal.TargetConfig

/**
 * Named values read from a CameraX [Config].
 */
class PreferenceStore(private val config: Config) {
    /** The value stored under [key], or [defaultValue] when there is none. */
    @Suppress("UNCHECKED_CAST")
    fun getOrDefault(key: Config.Option<*>, defaultValue: Any?): Any? =
        config.retrieveOption(key as Config.Option<Any?>, defaultValue)

    companion object {
        /** The key of the target's name. */
        @JvmField
        val NAME_KEY: Config.Option<String> = TargetConfig.OPTION_TARGET_NAME
    }
}
