// Stand-in for CameraX's minified androidx.camera.core.impl.k0_2: the served SessionConfig.
package androidx.camera.core.impl

typealias k0_2 = SessionConfig
