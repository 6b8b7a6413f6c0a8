// Stand-in for the minified CameraX value O.k_2 (an EGL output surface); t marks a surface not yet bound.
package O

class k_2 {
    companion object {
        @JvmField
        val t: k_2 = k_2()
    }
}
