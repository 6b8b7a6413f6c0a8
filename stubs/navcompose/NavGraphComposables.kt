// Stand-in for navigation-compose's NavGraphBuilder.composable(route, content) as the minified
// helper holder `navcompose.NavGraphComposables` names it: hands on to the served library.
package navcompose

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object NavGraphComposables {
    fun composable(builder: NavGraphBuilder, route: String, content: ComposableLambda) {
        builder.composable(route) { entry -> content.invoke(this, entry, currentComposer, 0) }
    }
}
