package capture

import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult

/**
 * Checks on a camera capture result.
 */
object CaptureResultChecks {
    /**
     * True when auto focus, auto exposure and auto white balance have settled. With
     * [flashRequiredCounts], an exposure that asks for flash also counts as settled.
     */
    @JvmStatic
    fun matches(result: TotalCaptureResult, flashRequiredCounts: Boolean): Boolean {
        val afState: Int? = result.get(CaptureResult.CONTROL_AF_STATE)
        val aeState: Int? = result.get(CaptureResult.CONTROL_AE_STATE)
        val awbState: Int? = result.get(CaptureResult.CONTROL_AWB_STATE)
        val afDone: Boolean = afState == null ||
            afState == CaptureResult.CONTROL_AF_STATE_INACTIVE ||
            afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED ||
            afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED ||
            afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED
        val aeDone: Boolean = aeState == null ||
            aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED ||
            aeState == CaptureResult.CONTROL_AE_STATE_LOCKED ||
            (flashRequiredCounts && aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED)
        val awbDone: Boolean = awbState == null ||
            awbState == CaptureResult.CONTROL_AWB_STATE_CONVERGED ||
            awbState == CaptureResult.CONTROL_AWB_STATE_LOCKED
        return afDone && aeDone && awbDone
    }
}
