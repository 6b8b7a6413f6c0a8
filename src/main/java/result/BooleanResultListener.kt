package result

/**
 * Receives a yes/no answer, such as a permission request's result, as a plain value.
 */
interface BooleanResultListener {
    fun onResult(value: Any)
}
