package app.reflect

import app.validation.verify
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * A wrapper for an instance [constructor] member that has a reference to the [instance] object
 * passed as its first argument. In [mode] 0 the first and last parameter types are hidden and a
 * trailing `null` argument is passed.
 */
internal class BoundConstructor(
    constructor: Constructor<*>,
    val instance: Any?,
    val mode: Int
) : CallableMember<Constructor<*>>(
    constructor,
    constructor.declaringClass,
    null,
    when (mode) {
        // Mode 1 hides only the first type (the bound instance).
        1 -> constructor.genericParameterTypes.drop(1).toTypedArray()
        /**
         * Otherwise the first type (the bound instance) and the last type (filled with null) are
         * hidden. For example, four types expose indices 1..2, and two or fewer expose none.
         */
        else -> constructor.genericParameterTypes.let { types ->
            if (types.size <= 2) emptyArray<Type>() else types.copyOfRange(1, types.size - 1)
        }
    }
), Caller {

    override fun call(args: Array<out Any?>): Any? {
        verify(args)
        return when (mode) {
            // Argument order is instance, then the caller's args, then null for the hidden last
            // parameter.
            0 -> member.newInstance(instance, *args, null)
            else -> member.newInstance(instance, *args)
        }
    }
}
