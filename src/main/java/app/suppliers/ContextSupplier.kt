package app.suppliers

import android.content.Context
import app.util.ValueSupplier

/**
 * Gives a system service of [context]; kind 9 is the ConnectivityManager.
 */
class ContextSupplier(private val context: Context, private val kind: Int) : ValueSupplier {
    override fun get(): Any? = context.getSystemService(Context.CONNECTIVITY_SERVICE)
}
