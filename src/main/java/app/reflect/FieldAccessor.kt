/*
 * Reads a field reflectively: callWithArgs checks the arguments first, then the value is read from
 * the first argument when the field needs an instance, otherwise statically.
 */
package app.reflect

import java.lang.reflect.Field
import java.lang.reflect.Type

internal abstract class FieldAccessor(field: Field, requiresInstance: Boolean) :
    CallableMember<Field>(
        field,
        field.genericType,
        if (requiresInstance) field.declaringClass else null,
        emptyArray<Type>()
    ) {

    override fun call(args: Array<out Any?>): Any? {
        callWithArgs(args)
        return member.get(if (declaringClass != null) args.first() else null)
    }
}
