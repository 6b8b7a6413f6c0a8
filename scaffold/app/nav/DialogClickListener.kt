// Build scaffolding (not shipped): stands for the first-commit app/nav/DialogClickListener.kt while it is left out.
package app.nav

import android.content.DialogInterface
import com.garreno.app.base.BaseFragment

class DialogClickListener(val fragment: BaseFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
