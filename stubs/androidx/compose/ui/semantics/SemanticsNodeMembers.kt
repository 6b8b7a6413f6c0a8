// Stand-in for the minified members of Compose's SemanticsNode: g is its id, d its configuration.
package androidx.compose.ui.semantics

val SemanticsNode.g: Int
    get() = id

val SemanticsNode.d: SemanticsConfiguration
    get() = config
