package context

/**
 * Describes where the data of an image source comes from.
 */
open class AppContextProvider
