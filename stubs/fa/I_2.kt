// Stand-in for kotlin-reflect's minified SourceElement (fa.I_2): where a declaration came from; a is
// NO_SOURCE, for declarations read from compiled classes.
package fa

class I_2 {
    companion object {
        @JvmField
        val a: I_2 = I_2()
    }
}
