// Stand-in for the minified CameraX surface provider D.J_2 (Preview.SurfaceProvider): a() takes a surface request.
package D

fun interface J_2 {
    fun a(request: V_2)
}
