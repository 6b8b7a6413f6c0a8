// Stand-in for the minified CameraX value h6.a_2 (the in-memory image of a capture request); hands on to ImageProxy.
package h6

import androidx.camera.core.ImageProxy

class a_2(val image: ImageProxy)
