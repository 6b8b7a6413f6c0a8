// Stand-in for the minified CameraX recording task Z.n_2, run on the recorder's executor.
package Z

class n_2
