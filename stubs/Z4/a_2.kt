// Stand-in for the minified Guava value Z4.a_2 (AbstractFuture's Cancellation): the state of a cancelled future.
package Z4

class a_2(@JvmField val wasInterrupted: Boolean)
