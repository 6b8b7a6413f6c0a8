// Stands in for Media3's shrunk MediaControllerCompat.MediaControllerImplApi21: a is the platform
// media controller it wraps, b its lock, c the callbacks waiting for the session's extra binder,
// d the binder stub of each registered callback, e the session token whose a() is that extra
// binder (null until the session sent it).
package androidx.media3.session.legacy

import android.media.session.MediaController
import android.os.Bundle
import android.os.Handler
import binder.CallbackStub

class c_2(@JvmField val a: MediaController) {
    @JvmField
    val b: Any = Any()

    @JvmField
    val c: MutableList<Callback> = ArrayList()

    @JvmField
    val d: HashMap<Callback, CallbackStub> = HashMap()

    @JvmField
    val e: SessionToken = SessionToken()

    /** A controller callback: the platform callback it registers and the stub of its extra binder. */
    class Callback(@JvmField val frameworkCallback: MediaController.Callback?) {
        @JvmField
        var extraCallback: CallbackStub? = null

        private var handler: Handler? = null

        /** Messages go to [handler] from now on. */
        fun setHandler(handler: Handler?) {
            this.handler = handler
        }

        /** Posts message [what] with [obj] and [extras] to the handler, if one is set. */
        fun postMessage(what: Int, obj: Any?, extras: Bundle?) {
            val message = handler?.obtainMessage(what, obj) ?: return
            message.data = extras
            message.sendToTarget()
        }
    }

    /** The session token; a() is its extra binder. */
    class SessionToken {
        @JvmField
        var extraBinder: ExtraBinder? = null

        fun a(): ExtraBinder? = extraBinder
    }

    /** The session's extra binder; p1 registers a callback stub with the session. */
    fun interface ExtraBinder {
        fun p1(callback: CallbackStub)
    }
}
