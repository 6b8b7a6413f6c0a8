// Build scaffolding (not shipped): compiled only while the first-commit DiffCallback.kt is left out,
// so that the list adapters built on it can come in first.
package app.ui.adapters

class DiffCallback(val variant: Int) : androidx.recyclerview.widget.d_2<Any>() {
    override fun a(p0: Any, p1: Any): Boolean = false

    override fun b(p0: Any, p1: Any): Boolean = false
}
