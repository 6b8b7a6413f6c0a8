package util

import java.util.concurrent.ThreadFactory

/**
 * Gives every thread it makes the same name and Java thread priority (1 is Thread.MIN_PRIORITY).
 */
class NamedThreadFactory(private val name: String, private val priority: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, name)
        thread.priority = priority
        return thread
    }
}
