// Stands in for firebase-config's ConfigGetParameterHandler (firebase-config is not served): only
// its listener step (a) that the callers run.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.common.util.BiConsumer

object ConfigGetParameterHandler {
    /** Tells [listener] that the parameter [key] was read from [container]. */
    @JvmStatic
    fun a(listener: BiConsumer<*, *>?, key: String?, container: ConfigContainer?) {
        @Suppress("UNCHECKED_CAST")
        (listener as BiConsumer<String, ConfigContainer>).accept(key!!, container!!)
    }
}
