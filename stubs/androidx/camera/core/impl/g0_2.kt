// Stand-in for CameraX's minified androidx.camera.core.impl.g0_2 (SessionConfig.Builder).
package androidx.camera.core.impl

open class g0_2 : f0_2()
