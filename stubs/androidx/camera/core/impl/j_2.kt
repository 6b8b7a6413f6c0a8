// Stand-in for CameraX's minified androidx.camera.core.impl.j_2 (StateObservable.ErrorWrapper): a state that is an error.
package androidx.camera.core.impl

class j_2(@JvmField val a: Throwable)
