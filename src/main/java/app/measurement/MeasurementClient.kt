/*
 * Wraps the platform MeasurementManager so its callback-based calls can be awaited from
 * coroutines. Each method suspends and hands the platform an executor and an OutcomeReceiver built
 * from the continuation. It resumes when the platform reports success or failure.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import compat.ApiCompat
import kotlinx.coroutines.suspendCancellableCoroutine
import receiver.ResultReceiverCallback

public class MeasurementClient(context: Context) {
    public final val manager: MeasurementManager

    init {
        // The non-null assertion throws NullPointerException at construction when the system
        // returns no MeasurementManager for this context.
        this.manager = context.getSystemService(MeasurementManager::class.java)!!
    }

    /**
     * Resumes with the status Int delivered to the receiver. An error reported by the platform is
     * thrown from this call instead.
     */
    public suspend fun getStatus(): Int {
        return suspendCancellableCoroutine { continuation ->
            // ResultReceiverCallback(2) is the executor the platform result is delivered on
            this.manager.getMeasurementApiStatus(ResultReceiverCallback(2), continuation.asOutcomeReceiver())
        }
    }

    /**
     * Suspends until the platform accepts or rejects the source registration, and a rejection
     * surfaces as an exception. inputEvent may be null.
     */
    public suspend fun registerSource(clickEvent: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            this.manager.registerSource(clickEvent, inputEvent, ResultReceiverCallback(2), continuation.asOutcomeReceiver())
        }
    }

    /**
     * Works like registerSource but sends only the trigger URI.
     */
    public suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            this.manager.registerTrigger(trigger, ResultReceiverCallback(2), continuation.asOutcomeReceiver())
        }
    }

    public suspend fun registerWebSource(request: WebSourceRequest?) {
        suspendCancellableCoroutine<Unit> {
            ApiCompat.webSourceRequest()
            throw NullPointerException()
        }
    }

    public suspend fun registerWebTrigger(request: WebTriggerRequest?) {
        suspendCancellableCoroutine<Unit> {
            ApiCompat.webTriggerRequest()
            throw NullPointerException()
        }
    }

    public suspend fun registerWebRequest(request: WebRequest?) {
        suspendCancellableCoroutine<Unit> {
            ApiCompat.webRequest()
            throw NullPointerException()
        }
    }
}
