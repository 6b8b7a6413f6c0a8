// Stands in for Compose runtime's ComposableLambdaImpl under its shrunk name (arguments: key, block,
// tracked), handing every call on to the served ComposableLambdaImpl.
package androidx.compose.runtime.internal

/** A composable lambda of [block] under [key]; [tracked] as in the served composableLambdaInstance. */
class a_2(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)
