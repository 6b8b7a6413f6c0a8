package emoji

/**
 * Loads the emoji font's metadata in the background for the app of its context: the loader that
 * hands itself to the loading task is [app.core.wrapper.ResourceLoaderFactory].
 */
typealias FontLoaderInitializer = app.core.wrapper.ResourceLoaderFactory
