package storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.util.Base64
import androidx.media3.common.MediaItem
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Objects kept on the device as JSON in SharedPreferences, each under its key (e.g. "logged_user",
 * "configs", "cast_key", "password", "viewed_posts").
 */
class KeyValueStorage(context: Context, name: String = "app_storage") {
    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val gson: Gson = GsonBuilder().registerTypeAdapter(MediaItem::class.java, MediaItemAdapter()).create()

    /** The object stored under [key], or null when nothing (or something unreadable) is there. */
    fun <T> getObject(type: Class<T>, key: String): T? {
        val json = prefs.getString(key, null) ?: return null
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    /** Stores [value] under [key]; null removes the key. */
    fun putObject(value: Any?, key: String) {
        if (value == null) {
            prefs.edit().remove(key).apply()
        } else {
            prefs.edit().putString(key, gson.toJson(value)).apply()
        }
    }

    /** Same as [putObject]. */
    fun save(value: Any?, key: String) = putObject(value, key)

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** Same as [getObject]. */
    fun <T> get(type: Class<T & Any>, key: String): T? = getObject(type, key)

    /** Same as [getObject]. */
    fun <T> read(type: Class<T & Any>, key: String): T? = getObject(type, key)

    /** Same as [putObject]. */
    fun put(value: Any?, key: String) = putObject(value, key)

    /** Same as [putObject]. */
    fun write(value: Any?, key: String) = putObject(value, key)

    /** Same as [putObject]. */
    fun store(value: Any?, key: String) = putObject(value, key)
}

/**
 * A MediaItem (the media service's "current_media_item"), whose fields Gson can't walk, kept as its
 * Bundle form (with the URI) marshalled to Base64.
 */
private class MediaItemAdapter : TypeAdapter<MediaItem>() {
    override fun write(out: JsonWriter, value: MediaItem?) {
        val parcel = Parcel.obtain()
        parcel.writeBundle(value!!.toBundleIncludeLocalConfiguration())
        out.value(Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
        parcel.recycle()
    }

    override fun read(reader: JsonReader): MediaItem {
        val bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        val item = MediaItem.fromBundle(parcel.readBundle(MediaItem::class.java.classLoader)!!)
        parcel.recycle()
        return item
    }
}
