// Stands in for firebase-config's FirebaseRemoteConfigValue (firebase-config is not served): one config value as text.
package com.google.firebase.remoteconfig

/**
 * A config value; an unset key reads as the empty string, false and 0.
 */
class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value

    /** True for "1", "true", "t", "yes", "y" and "on", in any case, as Remote Config reads them. */
    fun asBoolean(): Boolean = value.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun asLong(): Long = value.toLongOrNull() ?: 0L
}
