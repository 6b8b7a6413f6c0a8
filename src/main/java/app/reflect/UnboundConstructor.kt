package app.reflect

import app.validation.verify
import java.lang.reflect.Constructor
import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * Calls a constructor with the given arguments; in [mode] 0 a trailing `null` argument is added.
 */
internal class UnboundConstructor(
    member: Member,
    returnType: Type,
    instanceClass: Class<*>?,
    parameterTypes: Array<Type>,
    val mode: Int
) : CallableMember<Member>(member, returnType, instanceClass, parameterTypes) {

    override fun call(args: Array<out Any?>): Any? {
        verify(args)
        val constructor = member as Constructor<*>
        return when (mode) {
            // The trailing null fills the constructor's last parameter, so callers pass one
            // argument fewer than it declares.
            0 -> constructor.newInstance(*args, null)
            else -> constructor.newInstance(*args)
        }
    }
}
