// Build scaffolding (not shipped): stands for the first-commit app/tasks/TaskRunnable.kt (hub, helper "tasks2") while it is left out;
// PostsAdapter posts it by kind.
package app.tasks

class TaskRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {}
}
