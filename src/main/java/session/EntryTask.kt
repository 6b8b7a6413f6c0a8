// Stand-in for Media3's shrunk task run on a controller entry.
package session

fun interface EntryTask {
    fun handle(entry: ControllerEntry)
}
