// Stand-in for the minified CameraX result D.D_2 (the saved-image results of a capture request).
package D

class D_2
