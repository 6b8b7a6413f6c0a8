/*
 * Defers one reflective call: run invokes method on target with argument and ignores whatever the
 * method returns.
 */
package app.runnables

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Invokes [method] on [target] with [argument].
 */
class ReflectiveTask(
    private val method: Method,
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : Runnable {
    override fun run() {
        // Access failures and exceptions thrown by the method itself are printed rather than
        // passed on to whoever runs this task.
        try {
            method.invoke(target, argument)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }
}
