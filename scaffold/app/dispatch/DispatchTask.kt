// Build scaffolding (not shipped): stands for the first-commit app/dispatch/DispatchTask.kt while it is left out;
// MainFragment and app.tasks.TaskRunnable build it by kind.
package app.dispatch

class DispatchTask(val target: Any, val index: Int) : Runnable {
    override fun run() {}
}
