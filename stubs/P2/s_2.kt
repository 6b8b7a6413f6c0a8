// Stand-in for the minified library source P2.s_2; g() reads its current value.
package P2

abstract class s_2 {
    abstract fun g(): Any?
}
