/*
 * Adapts a one-argument callback to a task OnSuccessListener; every kind, 0 through 5 and any
 * other value, passes the success result straight to the callback and drops its return value, so
 * kind does not change the behaviour.
 */
package app.ui.listeners

import kotlin.jvm.functions.Function1 as Callback2

import com.google.android.gms.tasks.OnSuccessListener

class DelegatingSuccessListener(private val kind: Int, private val callback: Callback2<Any?, Any?>) : OnSuccessListener<Any?> {

    override fun onSuccess(p1: Any?) {
        when (kind) {
            0 -> {
                run {
                    callback.invoke(p1)
                }
            }
            1 -> {
                callback.invoke(p1)
            }
            2 -> {
                callback.invoke(p1)
            }
            3 -> {
                callback.invoke(p1)
            }
            4 -> {
                callback.invoke(p1)
            }
            5 -> {
                callback.invoke(p1)
            }
            else -> {
                callback.invoke(p1)
            }
        }
    }
}
