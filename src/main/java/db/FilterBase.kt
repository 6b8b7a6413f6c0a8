package db

/**
 * Handler for a depth-first walk: [test] runs before a node's children and returns whether the
 * walk goes on, [accept] runs after them, and [result] gives the answer once the walk ends.
 */
abstract class FilterBase {
    open fun test(current: Any?): Boolean = true

    open fun accept(current: Any?) {
    }

    abstract fun result(): Any?
}
