// Stand-in for RecyclerView's DiffUtil.ItemCallback under its minified name d_2 (subclassed by
// app.ui.adapters.DiffCallback): subclasses give a for areContentsTheSame and b for
// areItemsTheSame, and the served callback hands on to them.
package androidx.recyclerview.widget

abstract class d_2<T : Any> : DiffUtil.ItemCallback<T>() {
    abstract fun a(p0: T, p1: T): Boolean

    abstract fun b(p0: T, p1: T): Boolean

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = a(oldItem, newItem)

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = b(oldItem, newItem)
}
