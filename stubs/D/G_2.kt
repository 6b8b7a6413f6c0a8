// Stand-in for the minified CameraX value D.G_2, a value handed to an androidx.camera.core.impl.O_2 observer.
package D

class G_2
