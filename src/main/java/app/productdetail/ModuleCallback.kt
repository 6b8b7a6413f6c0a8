package app.productdetail

/**
 * The host of a [ModuleAdapter]: it opens and closes the module's lessons when the module row is
 * tapped.
 */
interface ModuleCallback
