// Stand-in for the minified library value K6.u_2, a value handed to an androidx.camera.core.impl.O_2 observer.
package K6

class u_2
