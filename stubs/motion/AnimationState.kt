// Stand-in for the merged name of Compose's AnimationState: the served class, any value types.
package motion

typealias AnimationState = androidx.compose.animation.core.AnimationState<*, *>
