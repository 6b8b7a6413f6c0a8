// Stand-in for the minified CameraX value O.a_2, a pending snapshot request of O.i_2.
package O

class a_2
