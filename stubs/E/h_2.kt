// Stand-in for the minified lambda holder E.h_2; kind 2 forgets a surface output of a surface processor
// once the output asks to close.
package E

class h_2(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        if (kind == 2) {
            (first as O.i_2).i.remove(second as O.r_2)
        }
    }
}
