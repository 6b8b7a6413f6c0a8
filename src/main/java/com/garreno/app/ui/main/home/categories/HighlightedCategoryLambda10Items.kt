/*
 * Turns a list index into block's result for the item at that index; an index outside items
 * throws.
 */
package com.garreno.app.ui.main.home.categories

class HighlightedCategoryLambda10Items(private val block: Function1<Any, Any?>, private val items: ArrayList<Any>) : Function1<Int, Any?> {
    override fun invoke(idx: Int): Any? {
        return block.invoke(this.items[idx])
    }
}
