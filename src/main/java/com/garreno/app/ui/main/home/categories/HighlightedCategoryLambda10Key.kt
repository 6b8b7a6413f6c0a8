/*
 * Gives null for every item and ignores its argument; INSTANCE is one shared instance.
 */
package com.garreno.app.ui.main.home.categories

class HighlightedCategoryLambda10Key : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = HighlightedCategoryLambda10Key()
    }
}
