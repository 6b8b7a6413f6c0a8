package app.suppliers

/**
 * Gives a system service of its context (the ConnectivityManager): the one class of
 * [app.core.wrapper.ResourceLoaderFactory], whose get() serves every kind.
 */
typealias ContextSupplier = app.core.wrapper.ResourceLoaderFactory
