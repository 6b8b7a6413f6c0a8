// Stands in for the Facebook SDK's bolts TaskCompletionSource (the Facebook SDK is not served): the
// producer side of a Task, which completes it once.
package com.facebook.bolts

class TaskCompletionSource<TResult> {
    val task: Task<TResult> = Task()

    fun setResult(result: TResult?) {
        check(task.trySetResult(result)) { "Cannot set the result of a completed task." }
    }

    fun setError(error: Exception) {
        check(task.trySetError(error)) { "Cannot set the error on a completed task." }
    }

    fun setCancelled() {
        check(task.trySetCancelled()) { "Cannot cancel a completed task." }
    }
}
