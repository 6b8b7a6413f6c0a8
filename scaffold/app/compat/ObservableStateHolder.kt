// Build scaffolding (not shipped): stands for the first-commit app/compat/ObservableStateHolder.kt while it is
// left out; app/dispatch/DispatchTask.kt calls notifyObservers() in its default kind.
package app.compat

class ObservableStateHolder {
    fun notifyObservers() {}
}
