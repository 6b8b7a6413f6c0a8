// Stands in for the minified static holder com.google.android.datatransport.runtime.a_2 (R8-merged
// helpers used by the generated Safe Args fromBundle and by toString builders).
package com.google.android.datatransport.runtime

import android.os.Bundle

object a_2 {
    /** Sets the bundle's class loader from the args class and tells whether the key is present. */
    @JvmStatic
    fun A(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.setClassLoader(argsClass.classLoader)
        return bundle.containsKey(key)
    }

    /** Appends the value and the closing text and returns the built string. */
    @JvmStatic
    fun o(sb: StringBuilder, value: String?, end: String): String {
        sb.append(value)
        sb.append(end)
        return sb.toString()
    }
}
