// Stand-in for CameraX's minified androidx.camera.core.impl.a0_2, the served PreviewConfig.
package androidx.camera.core.impl

typealias a0_2 = PreviewConfig
