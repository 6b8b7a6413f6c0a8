// Build scaffolding (not shipped): stands for the first-commit app/ui/fragment/FragmentOrientationListener.kt while it is left out.
package app.ui.fragment

import android.content.Context
import android.view.OrientationEventListener
import com.garreno.app.base.BaseFragment

class FragmentOrientationListener(
    val fragment: BaseFragment,
    context: Context,
    val screenKind: Int
) : OrientationEventListener(context) {
    override fun onOrientationChanged(angle: Int) {}
}
