// Stand-in for the minified library listener X4.h_2; r() receives a P4.k_2 with a reason code.
package X4

fun interface h_2 {
    fun r(value: P4.k_2, reason: Int)
}
