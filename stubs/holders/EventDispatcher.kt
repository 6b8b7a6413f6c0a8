// Stand-in for a shrunk event dispatcher: listener is what its events go to.
package holders

class EventDispatcher(@JvmField val listener: Any?)
