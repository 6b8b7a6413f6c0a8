package app.events

/**
 * Something a broadcast sets off.
 */
fun interface EventTrigger {
    fun fire()
}
