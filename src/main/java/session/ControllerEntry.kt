// Stand-in for Media3's shrunk controller entry: released is set once the controller is released.
package session

class ControllerEntry {
    @Volatile
    @JvmField
    var released: Boolean = false
}
