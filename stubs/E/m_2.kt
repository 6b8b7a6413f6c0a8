// Stand-in for the minified CameraX processing node E.m_2: d() saves the image of a request to disk,
// e() keeps it in memory.
package E

abstract class m_2 {
    abstract fun d(request: e_2): D.D_2

    abstract fun e(request: e_2): h6.a_2
}
