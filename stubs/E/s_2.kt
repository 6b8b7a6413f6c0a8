// Stand-in for the minified CameraX holder E.s_2; e holds its pending E.p_2 entries.
package E

class s_2 {
    @JvmField
    val e: MutableSet<p_2> = LinkedHashSet()
}
