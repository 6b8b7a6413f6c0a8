/*
 * Replaces the argument check before a field read: mode 1 verifies the arguments and passes the
 * first one, or null if there is none, to requireInstance; other modes keep the inherited check.
 */
package app.reflect

import app.validation.verify
import java.lang.reflect.Field

internal class FieldSetter(field: Field, requiresInstance: Boolean, val mode: Int) :
    FieldAccessor(field, requiresInstance) {

    override fun callWithArgs(args: Array<out Any?>) {
        when (mode) {
            1 -> {
                verify(args)
                requireInstance(args.firstOrNull())
            }
            else -> super.callWithArgs(args)
        }
    }
}
