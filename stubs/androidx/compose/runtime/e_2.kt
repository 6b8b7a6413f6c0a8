// Stand-in for Compose runtime's minified SnapshotStateKt holder (androidx.compose.runtime.e_2): h is
// mutableStateOf(value, policy).
package androidx.compose.runtime

object e_2 {
    @JvmStatic
    fun <T> h(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
}
