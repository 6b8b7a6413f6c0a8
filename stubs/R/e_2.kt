// Stand-in for CameraX's minified R.e_2, the ProcessCameraProvider, with its minified members: d the
// CameraX instance (d.a.F() its cameras) and d() unbindAll, a() bindToLifecycle, handed on to the served provider.
package R

import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner

typealias e_2 = ProcessCameraProvider

/** The CameraX instance behind the provider. */
val ProcessCameraProvider.d: CameraXRef
    get() = CameraXRef(CameraRepositoryRef(this))

/** Unbinds every use case. */
fun ProcessCameraProvider.d() {
    unbindAll()
}

/** Binds the given use cases (nulls left out) to [owner]'s lifecycle on the camera [selector] picks. */
fun ProcessCameraProvider.a(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase?): Camera =
    bindToLifecycle(owner, selector, *useCases.filterNotNull().toTypedArray())

/** A CameraX instance; [a] is its camera repository. */
class CameraXRef(@JvmField val a: CameraRepositoryRef)

/** The cameras CameraX knows. */
class CameraRepositoryRef(private val provider: ProcessCameraProvider) {
    fun F(): List<CameraInfo> = provider.availableCameraInfos
}
