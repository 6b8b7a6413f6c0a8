// Stand-in for CameraX's shrunk encoder buffer input: observers maps each observer of its buffer
// provider state to the executor it is told on.
package encoding

import androidx.camera.core.impl.X_2
import java.util.concurrent.Executor

class EncoderInput {
    @JvmField
    val observers: MutableMap<X_2, Executor> = LinkedHashMap()
}
