// Stand-in for the members of older WorkManager's CoroutineWorker that the served one no longer
// has: f its result future (a, the result once set), e its job (b(cause) cancels it). They hand
// on to the served worker, whose stop cancels its work.
package androidx.work

import app.futures.CancelledResult

val CoroutineWorker.f: ResultState
    get() = ResultState(if (isStopped) CancelledResult() else null)

val CoroutineWorker.e: WorkerJob
    get() = WorkerJob(this)

/** The result of a worker's future: a CancelledResult once it was cancelled. */
class ResultState(@JvmField val a: Any?)

/** The job a worker runs in. */
class WorkerJob(private val worker: CoroutineWorker) {
    /** Cancels the job; [cause] is not kept. */
    fun b(cause: Throwable?) {
        worker.onStopped()
    }
}
