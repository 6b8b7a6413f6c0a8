// Stand-in for CameraX's minified androidx.camera.core.impl.F_2: a DeferrableSurface (served).
package androidx.camera.core.impl

abstract class F_2 : DeferrableSurface()
