package extensions

import java.lang.reflect.Constructor

/**
 * Finds the constructor of an optional extractor extension; throws ClassNotFoundException when the
 * extension is not in the app.
 */
fun interface ExtensionLoader {
    fun loadConstructor(): Constructor<*>?
}
