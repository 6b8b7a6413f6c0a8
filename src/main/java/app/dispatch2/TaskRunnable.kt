/*
 * Runs one of five multi-argument tasks chosen by id, casting up to five untyped arguments inside
 * each branch. Branch 0 refreshes a capture's output only if its camera is unchanged. Branch 1
 * flushes and releases an AudioTrack, then signals waiters. Branch 2 chains a CompletionTask onto
 * an async command. Branch 3 builds the legacy session queue once every artwork future has
 * finished. Any other id hands its arguments to OidcSecurityUtil.a.
 */
package app.dispatch2

import android.graphics.Bitmap
import android.media.AudioTrack
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import androidx.camera.core.impl.Timebase
import androidx.media3.session.legacy.MediaSessionCompat
import audio.AudioSinkImpl
import audio.AudioTrackConfig
import camera.CameraMapper
import com.facebook.internal.security.OidcSecurityUtil
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import common.ReleaseCondition
import config.OutputConfig
import holders.CommandQueue
import media.PlaybackTimeline
import media.PlaylistItem
import mediautil.MediaUtil
import mediautil.Platform
import options.ConfigOptions
import session.AsyncCommand
import session.CommandResult
import session.QueueConversions
import session.SessionCompatHolder
import sink.AudioSinkListener
import stub.SessionStub
import support.CompletionTask
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

/**
 * Runnable that runs one of several tasks, chosen by [id], on the objects it carries.
 *
 * @property first first of the attached objects
 * @property second second of the attached objects
 */
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val id: Int
) : Runnable {
    override fun run() {
        when (id) {
            0 -> {
                val capture = first as androidx.camera.video.j_2
                val camera = capture.b()
                val expected = third as androidx.camera.core.impl.u_2
                // Only when b() still returns the camera this task was built for are the mapped
                // value stored in r, the output sink updated with it and the timebase, and H
                // called; otherwise the task is dropped.
                if (expected === camera) {
                    capture.r = (second as CameraMapper).map(expected)
                    val config = fourth as OutputConfig
                    (ConfigOptions.retrieve(config, OutputConfig.OUTPUT_OPTION) as OutputSink)
                        .update(capture.r, fifth as Timebase)
                    capture.H()
                }
            }

            1 -> {
                val track = first as AudioTrack
                val listener = second as AudioSinkListener?
                val handler = third as Handler
                val config = fourth as AudioTrackConfig
                val releaseCondition = fifth as ReleaseCondition
                // The cleanup sits in finally, so the listener post, the condition opening and the
                // release count all run even if flush or release throws.
                try {
                    track.flush()
                    track.release()
                } finally {
                    // The listener is notified through an id 13 task, and only while the handler's
                    // looper thread is still alive.
                    if (listener != null && handler.looper.thread.isAlive) {
                        handler.post(DispatchRunnable(13, listener, config))
                    }
                    releaseCondition.open()
                    synchronized(AudioSinkImpl.releaseLock) {
                        // The last pending release shuts down the shared release executor and
                        // clears it, under releaseLock so that concurrent releases decrement the
                        // count one at a time.
                        if (--AudioSinkImpl.pendingReleaseCount == 0) {
                            AudioSinkImpl.releaseExecutor.shutdown()
                            AudioSinkImpl.releaseExecutor = null
                        }
                    }
                }
            }

            2 -> {
                val owner = first as CommandQueue
                (second as AsyncCommand).run().addListener(
                    CompletionTask(
                        owner, third as AtomicBoolean, fourth as CommandResult, fifth as AtomicBoolean, 2
                    ), MoreExecutors.directExecutor()
                )
            }

            3 -> {
                val stub = first as SessionStub
                // Each finished artwork future posts this task; only the call that brings the
                // counter up to the number of media items builds the queue, so it is built once.
                if ((second as AtomicInteger).incrementAndGet() == (third as List<*>).size) {
                    val mediaItems = third as List<*>
                    val queue = ArrayList<MediaSessionCompat.QueueItem>()
                    (fourth as List<*>).forEachIndexed { i, item ->
                        val future = item as ListenableFuture<*>?
                        val innerBitmap: Bitmap? = if (future != null) {
                            try {
                                // getDone requires the future to be finished; a cancelled or
                                // failed bitmap is logged and the item is sent without artwork.
                                Futures.getDone(future) as Bitmap?
                            } catch (e: CancellationException) {
                                MediaUtil.logFailure(e, "MediaSessionLegacyStub", "Failed to get bitmap")
                                null
                            } catch (e: ExecutionException) {
                                MediaUtil.logFailure(e, "MediaSessionLegacyStub", "Failed to get bitmap")
                                null
                            }
                        } else {
                            null
                        }
                        val description = QueueConversions.toDescription(mediaItems[i] as PlaylistItem, innerBitmap)
                        queue.add(MediaSessionCompat.QueueItem(null, description, QueueConversions.toQueueId(i)))
                    }

                    val newQueue: List<Parcelable>
                    val sessionCompat = stub.sessionCompat as SessionCompatHolder

                    if (Platform.SDK_INT >= 21) {
                        newQueue = queue
                    } else {
                        val arrayList = ArrayList<Parcelable>()
                        val parcel = Parcel.obtain()
                        try {
                            // Items are written one after another into one parcel and kept while
                            // the total data size stays below 262144 bytes. If the first three
                            // items bring it to 270000 bytes, only the first two are sent and the
                            // loop stops.
                            for (i in queue.indices) {
                                val item = queue[i] as Parcelable
                                parcel.writeParcelable(item, 0)
                                if (parcel.dataSize() < 262144) {
                                    arrayList.add(item)
                                } else {
                                    break
                                }
                            }
                        } finally {
                            parcel.recycle()
                        }
                        val timeline = fifth as PlaybackTimeline
                        // The kept count is compared with the timeline's window count, not with
                        // the queue size.
                        if (arrayList.size != timeline.getWindowCount()) {
                            MediaUtil.warn(
                                "MediaSessionLegacyStub",
                                "Sending " + arrayList.size + " items out of " + timeline.getWindowCount()
                            )
                        }
                        newQueue = arrayList
                    }
                    SessionCompatHolder.setQueue(sessionCompat.session, newQueue)
                }
            }

            else -> {
                val lock = fourth as ReentrantLock
                val condition = fifth as Condition
                OidcSecurityUtil.a(first as URL, second as Ref.ObjectRef<String?>, third as String, lock, condition)
            }
        }
    }
}
