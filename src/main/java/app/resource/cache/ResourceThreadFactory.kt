package app.resource.cache

import android.os.Process
import java.util.concurrent.ThreadFactory

/**
 * Makes the background thread that releases collected resources.
 */
class ResourceThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread({
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        runnable.run()
    }, "glide-active-resources")
}
