// Build scaffolding (not shipped): stands for the first-commit app/nav/BackPressedCallback.kt while it is left out.
package app.nav

import androidx.activity.OnBackPressedCallback
import com.garreno.app.base.BaseFragment

class BackPressedCallback(val target: BaseFragment, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {}
}
