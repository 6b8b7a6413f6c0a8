// Stand-in for the minified CameraX processing request E.e_2; a is its callback side.
package E

class e_2(@JvmField val a: n_2)
