package callback

import androidx.browser.customtabs.CustomTabsCallback

/**
 * Hands the custom tab's activity resize events to its [listener].
 */
class ResizeHost(@JvmField val listener: CustomTabsCallback)
