package storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

/**
 * Plain settings of the app (flags and strings) in SharedPreferences; one instance per process.
 */
class PreferencesManager(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /** Analytics client that screens log their events to (BaseFragment.trackPurchase, cast playback). */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Logs a purchase event for the item [itemId] of kind [type] ("product", "post" or
     * "subscription") at [price].
     */
    fun logPurchase(itemId: String, price: Double, type: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
            putDouble(FirebaseAnalytics.Param.VALUE, price)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    /** Logs that the item [itemId] of kind [type] ("lesson" or "post") was viewed. */
    fun trackView(itemId: String, type: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        }
        firebaseAnalytics.logEvent("view_item", params)
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    /** Stores [value] as JSON under [key]; null removes the key. */
    fun save(value: Any?, key: String) {
        if (value == null) {
            prefs.edit().remove(key).apply()
        } else {
            prefs.edit().putString(key, Gson().toJson(value)).apply()
        }
    }

    /** Same as [save]. */
    fun put(value: Any?, key: String) = save(value, key)

    /** Same as [save] (the app-disabled switch is stored this way and read back with [read]). */
    fun set(value: Any?, key: String) = save(value, key)

    /** The value stored by [save] under [key], or null when nothing (or something unreadable) is there. */
    fun <T> read(type: Class<T & Any>, key: String): T? {
        val json = try {
            prefs.getString(key, null)
        } catch (e: ClassCastException) {
            null
        } ?: return null
        return try {
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        @JvmStatic
        var instance: PreferencesManager? = null
    }
}
