// Stands in for the Facebook SDK's bolts Task (the Facebook SDK is not served): the result of an
// asynchronous step, with the call step (d) that the callers run.
package com.facebook.bolts

import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

class Task<TResult> {
    private val lock: Any = Any()

    var result: TResult? = null
        private set
    var error: Exception? = null
        private set
    var isCancelled: Boolean = false
        private set
    var isCompleted: Boolean = false
        private set

    fun trySetResult(value: TResult?): Boolean {
        synchronized(lock) {
            if (isCompleted) return false
            result = value
            isCompleted = true
            return true
        }
    }

    fun trySetError(value: Exception): Boolean {
        synchronized(lock) {
            if (isCompleted) return false
            error = value
            isCompleted = true
            return true
        }
    }

    fun trySetCancelled(): Boolean {
        synchronized(lock) {
            if (isCompleted) return false
            isCancelled = true
            isCompleted = true
            return true
        }
    }

    companion object {
        /**
         * Runs [callable] for [source], unless [token] asked for cancellation: its value, its
         * failure, or a cancellation completes the source.
         */
        @JvmStatic
        fun d(token: CancellationToken?, source: TaskCompletionSource<*>, callable: Callable<*>) {
            @Suppress("UNCHECKED_CAST")
            val target = source as TaskCompletionSource<Any?>
            if (token != null && token.isCancellationRequested) {
                target.setCancelled()
                return
            }
            try {
                target.setResult(callable.call())
            } catch (e: CancellationException) {
                target.setCancelled()
            } catch (e: Exception) {
                target.setError(e)
            }
        }
    }
}
