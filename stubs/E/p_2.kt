// Stand-in for the minified CameraX value E.p_2, an entry of E.s_2.e.
package E

class p_2
