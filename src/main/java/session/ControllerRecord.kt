package session

/**
 * A controller connected to a session: [callback] reaches it, [interfaceVersion] is the version
 * of the session interface it speaks.
 */
class ControllerRecord(@JvmField val interfaceVersion: Int, @JvmField val callback: Any?) {
    override fun toString(): String = "ControllerInfo {interfaceVersion=$interfaceVersion}"
}
