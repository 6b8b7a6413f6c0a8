// Build scaffolding (not shipped): stands for the first-commit app/community/callbacks/KoinModuleInit.kt
// (helper "di") while it is left out; the community listeners pass it as a snackbar callback.
package app.community.callbacks

class KoinModuleInit(@JvmField val lambdaId: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = Unit
}
