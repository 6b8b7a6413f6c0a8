/*
 * Searches elements with one predicate in one of two modes, fixed by which constructor runs and
 * stored in kind. The caller supplies the mutable holder (a Ref.ObjectRef or a BooleanArray), so a
 * match written here is visible to the caller as well as through result(). In kind 0 the predicate
 * runs in accept, and test only reports whether a match is still missing; in kind 1 test does all
 * the work and accept does nothing.
 */
package app.filter

import kotlin.jvm.functions.Function1 as Callback2
import db.FilterBase
import fa.FilterItem
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Handler applying [predicate] to visited elements. Kind 0 keeps the first [FilterItem]
 * that satisfies the predicate; kind 1 records whether any element satisfied it and
 * stops once one did.
 */
class FilterSink : FilterBase {
    val kind: Int
    val predicate: Callback2<Any?, Boolean>
    val state: Serializable

    constructor(predicate: Callback2<Any?, Boolean>, state: BooleanArray) : super() {
        kind = 1
        this.predicate = predicate
        // Arrays are Serializable on the JVM, so this cast succeeds; test later needs at least one
        // slot in the array.
        this.state = state as Serializable
    }

    constructor(state: Ref.ObjectRef<FilterItem?>, predicate: Callback2<Any?, Boolean>) : super() {
        kind = 0
        this.state = state
        this.predicate = predicate
    }

    override fun accept(current: Any?) {
        when (kind) {
            0 -> {
                val item = current as FilterItem
                @Suppress("UNCHECKED_CAST")
                val found = state as Ref.ObjectRef<FilterItem?>
                // The null check keeps the earliest match, even if accept is called again after
                // one was stored.
                if (found.element == null && predicate.invoke(item)) {
                    found.element = item
                }
            }
            else -> {}
        }
    }

    override fun test(current: Any?): Boolean {
        return when (kind) {
            0 -> {
                current as FilterItem
                (state as Ref.ObjectRef<*>).element == null
            }
            else -> {
                // The predicate runs on every call, even after a match. flags[0] never goes back
                // to false, so test returns false from then on; for example, with a match on the
                // second element the first call returns true and the second returns false.
                val matched = predicate.invoke(current)
                val flags = state as BooleanArray
                if (matched) {
                    flags[0] = true
                }
                !flags[0]
            }
        }
    }

    override fun result(): Any? {
        return when (kind) {
            0 -> (state as Ref.ObjectRef<*>).element as FilterItem?
            else -> (state as BooleanArray)[0]
        }
    }
}
