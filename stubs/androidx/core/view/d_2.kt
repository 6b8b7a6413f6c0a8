// Stands in for androidx.core.view.d_2, an R8-merged holder of androidx.core's API-level helpers;
// only t (AttachedSurfaceControl.applyTransactionOnDraw) is called.
package androidx.core.view

import android.view.AttachedSurfaceControl
import android.view.SurfaceControl

object d_2 {
    /** Applies [transaction] with [control]'s next drawn frame. */
    @JvmStatic
    fun t(control: AttachedSurfaceControl, transaction: SurfaceControl.Transaction) {
        control.applyTransactionOnDraw(transaction)
    }
}
