package compat

/**
 * Marks the web registration calls, which need an AdServices extension this client does not
 * convert requests for.
 */
object ApiCompat {
    @JvmStatic
    fun webSourceRequest() {
    }

    @JvmStatic
    fun webTriggerRequest() {
    }

    @JvmStatic
    fun webRequest() {
    }
}
