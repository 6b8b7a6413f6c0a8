package app.storage

/** Makes the lazily computed values and caches a resolver keeps. */
interface StorageProvider
