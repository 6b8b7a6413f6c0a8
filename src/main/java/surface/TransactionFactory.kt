package surface

import android.view.SurfaceControl

/** Makes the surface transactions applied on a window's next draw. */
object TransactionFactory {
    @JvmStatic
    fun newTransaction(): SurfaceControl.Transaction = SurfaceControl.Transaction()
}
