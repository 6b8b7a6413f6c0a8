/*
 * Runs one of three jobs, with the constructor choosing it: start a foreground service, forward a
 * resize callback, or animate a fling. Each constructor packs its inputs into shared fields.
 * `kind` selects the branch in `run`, `target` holds the receiver, `payload` holds the object
 * argument, and `intA`/`intB` hold two ints. For a fling, the constructor primes an
 * `OverScroller`, and each `run` moves the view by one step and reposts itself.
 */
package app.task

import android.app.Notification
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.widget.OverScroller
import androidx.work.impl.foreground.SystemForegroundService
import com.ortiz.touchview.ImageActionState
import com.ortiz.touchview.TouchImageView
import holder.FlingHolder
import callback.ResizeHost

/**
 * Runs one of three tasks, chosen by [kind]: starting a foreground service,
 * forwarding an activity resize, or stepping a fling.
 */
class DispatchTask:Runnable {

    val kind: Int
    val target: Any
    /**
     * Holds the id for kinds 0 and 1; for a fling it is the last scroller X, so `run` can
     * translate by the change since the previous frame.
     */
    var intA: Int
    var intB: Int
    val payload: Any

    /**
     * A task to start the foreground service.
     */
    constructor(service: SystemForegroundService, id: Int, notification: Notification, flags: Int) {
        kind = 0
        target = service
        intA = id
        payload = notification
        intB = flags
    }

    /**
     * A task to dispatch the onActivityResized() callback event.
     */
    constructor(host: ResizeHost, id: Int, flags: Int, bundle: Bundle) {
        kind = 1
        target = host
        intA = id
        intB = flags
        payload = bundle
    }

    /**
     * A task to dispatch the fling event.
     */
    constructor(view: TouchImageView, velocityX: Int, velocityY: Int) {
        kind = 2
        target = view
        view.i = ImageActionState.FLING
        val flingHolder = FlingHolder(29, false)
        val scroller = OverScroller(view.context)
        flingHolder.scroller = scroller
        payload = flingHolder
        view.b.getValues(view.w0)
        val startX: Int = view.w0[Matrix.MTRANS_X].toInt()
        val startY: Int = view.w0[Matrix.MTRANS_Y].toInt()
        val minX: Int
        val maxX: Int
        val minY: Int
        val maxY: Int
        // When `h()` exceeds `D0`, X may range from `D0 - h()` up to 0 (e.g. h()=1500, D0=1000
        // gives -500..0). Otherwise both bounds equal startX, so the fling cannot move
        // horizontally.
        if (view.h() > view.D0) {
            minX = view.D0 - view.h().toInt()
            maxX = 0
        } else {
            maxX = startX
            minX = maxX
        }
        if (view.g() > view.E0) {
            minY = view.E0 - view.g().toInt()
            maxY = 0
        } else {
            maxY = startY
            minY = maxY
        }
        scroller.fling(
            startX, startY, velocityX, velocityY, minX,
            maxX, minY, maxY
        )
        intA = startX
        intB = startY
    }

    /**
     * Run the task.
     */
    override fun run() {
        when(kind) {
            0 -> {
                val service: SystemForegroundService = target as SystemForegroundService
                val sdkInt = Build.VERSION.SDK_INT
                // On API 31+ and 29+ the flags go through helper objects; below 29 the
                // two-argument `startForeground` is used and `intB` is ignored.
                if (sdkInt >= 31) {
                    ForegroundApi31.startForeground(
                        service, intA,
                        payload as Notification, intB
                    )
                } else if (sdkInt >= 29) {
                    ForegroundApi29.startForeground(
                        service, intA,
                        payload as Notification, intB
                    )
                } else {
                    service.startForeground(intA,
                        payload as Notification)
                }
            }
            1 -> {
                (target as ResizeHost).listener.onActivityResized(
                    intA, intB, payload as Bundle
                )
            }
            else -> {
                val view: TouchImageView = target as TouchImageView
                val flingHolder = payload as FlingHolder
                // Returning without reposting ends the frame chain.
                if ((flingHolder.scroller as OverScroller).isFinished()) return
                val scroller = flingHolder.scroller as OverScroller
                // The offset is computed once before the position is read.
                if (scroller.computeScrollOffset()) {
                    val newX: Int = (flingHolder.scroller as OverScroller).currX
                    val newY: Int = (flingHolder.scroller as OverScroller).currY
                    // Translates by the delta since the last frame: if the previous X was 10 and
                    // currX is 25, the matrix shifts by 15.
                    view.b.postTranslate((newX - intA).toFloat(),
                        (newY - intB).toFloat())
                    view.e()
                    view.setImageMatrix(view.b)
                    intA = newX
                    intB = newY
                    // Reposts itself each animation frame until `computeScrollOffset` returns
                    // false or the scroller reports finished.
                    view.postOnAnimation(this@DispatchTask)
                }
            }
        }
    }
}
