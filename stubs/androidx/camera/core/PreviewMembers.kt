// Stand-in for the minified members of CameraX's Preview: n the executor its surface provider is
// called on, C() sets the surface provider, handed on to the served Preview.
package androidx.camera.core

import java.util.WeakHashMap
import java.util.concurrent.Executor

private val providerExecutors: MutableMap<Preview, Executor> = WeakHashMap()

var Preview.n: Executor
    get() = providerExecutors[this] ?: c_2.t
    set(value) {
        providerExecutors[this] = value
    }

fun Preview.C(provider: Preview.SurfaceProvider?) {
    setSurfaceProvider(n, provider)
}
