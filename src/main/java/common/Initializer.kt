package common

import support.SupportHelper

/**
 * Starts loading the emoji font's metadata; [initialize] tells the callback when it has loaded or
 * failed.
 */
interface Initializer {
    fun initialize(extensionUtils: SupportHelper)
}
