// Stand-in for the minified CameraX event D.g_2 (SurfaceOutput.Event): the surface output that asks to close.
package D

class g_2(val surfaceOutput: O.r_2)
