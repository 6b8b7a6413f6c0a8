package emoji

import android.content.Context

/** Loads the emoji font's metadata in the background for the app of [context]. */
class FontLoaderInitializer(context: Context) {
    @JvmField
    val context: Context = context.applicationContext
}
