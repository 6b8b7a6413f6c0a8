// Build scaffolding (not shipped): stands for the first-commit app/nav/StoriesPreviewSupplier.kt (hubs) while it is left out.
package app.nav

class StoriesPreviewSupplier(
    private val target: Any,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? = null
}
