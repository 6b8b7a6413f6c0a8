/*
 * A fragment navigator, annotated with the name "fragment", whose destinations are
 * FragmentDestination instances and whose navigate call d handles entries one at a time. An entry
 * whose destination has a class name for which dynamicFeatures.a returns true goes to
 * dynamicFeatures.b; every other entry goes to the superclass, wrapped by d_2.V.
 */
package app.navigation

import android.content.Context
import androidx.fragment.app.k0_2
import androidx.navigation.h_2
import com.bumptech.glide.d_2
import f4.I_2
import f4.y_2

@I_2( "fragment")
class DynamicFragmentNavigator(
    context: Context,
    fragmentManager: k0_2,
    containerId: Int,
    val dynamicFeatures:  androidx.navigation.dynamicfeatures.a_2
) : androidx.navigation.fragment.b_2(context, fragmentManager, containerId) {


    override fun a(): h_2 =
        FragmentDestination(this)

    override fun d(
        entries: List<*>,
        navOptions: y_2?,
        navigatorExtras: i4.c_2?
    ) {
        // The superclass receives one entry per call, so the same navOptions are applied
        // separately to each entry.
        for( item in entries ) {
            val entry = item as androidx.navigation.b_2
            val dest = entry.b
            val extras = navigatorExtras as? i4.c_2
            val className = (dest as? FragmentDestination)?.className
            if( className != null && dynamicFeatures.a( className ) )
                dynamicFeatures.b( entry, extras, className )
            else
                super.d(
                    d_2.V(entry),
                    navOptions,
                    if (extras != null) extras.b else navigatorExtras
                )
        }
    }

    override fun m_4(): l4.h_2 =
        FragmentDestination(this)

}
