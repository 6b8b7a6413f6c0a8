package app.validation

import app.reflect.ReflectMember

/**
 * Checks that [args] holds exactly one value for each parameter type of this member.
 */
fun ReflectMember.verify(args: Array<out Any?>) {
    val arity: Int = parameterTypes.size
    if (arity != args.size) {
        throw IllegalArgumentException("Callable expects $arity arguments, but ${args.size} were provided.")
    }
}
