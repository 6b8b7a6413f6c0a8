// Stands in for Navigation's minified androidx.navigation.b_2, the served NavBackStackEntry, and its
// (private) constructor, which hands on to NavBackStackEntry.create.
package androidx.navigation

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.internal.NavContext

typealias b_2 = NavBackStackEntry

/** A back stack entry for [destination], made as NavBackStackEntry.create makes it. */
@Suppress("RestrictedApi")
fun b_2(
    context: Context?,
    destination: NavDestination,
    arguments: Bundle?,
    hostLifecycleState: Lifecycle.State,
    viewModelStoreProvider: NavViewModelStoreProvider?,
    id: String,
    savedState: Bundle?
): NavBackStackEntry = NavBackStackEntry.create(
    context?.let { NavContext(it) }, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, savedState
)
