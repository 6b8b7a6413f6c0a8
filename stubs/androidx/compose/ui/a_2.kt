// Stand-in for the minified constructor androidx.compose.ui.a_2 of Compose's CombinedModifier: the
// chain of outer, then inner.
package androidx.compose.ui

fun a_2(outer: Modifier, inner: Modifier): Modifier = CombinedModifier(outer, inner)
