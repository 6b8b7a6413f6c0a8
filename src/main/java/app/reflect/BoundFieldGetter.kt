package app.reflect

import app.validation.verify
import java.lang.reflect.Field

/**
 * A wrapper for a [field] member in an [instance] that can retrieve the value of a field with
 * arguments.
 */
internal class BoundFieldGetter(
    field: Field,
    val instance: Any?
) : FieldAccessor(field, false), Caller {

    override fun call(args: Array<out Any?>): Any? {
        verify(args)
        // The value always comes from the bound instance; args are only checked, never used as a
        // receiver.
        return member.get(instance)
    }
}
