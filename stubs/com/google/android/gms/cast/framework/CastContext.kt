// Stand-in for play-services-cast-framework's CastContext: the real one needs Google Play services
// (its Cast module is loaded from them) and throws without them, as under Robolectric. Like the
// library's own CastContext.zzb, getSharedInstance answers null when Cast can't start, so callers
// holding a nullable CastContext skip casting.
package com.google.android.gms.cast.framework

import android.content.Context

open class CastContext private constructor(private val manager: SessionManager) {
    private val castStateListeners: MutableList<CastStateListener> = ArrayList()

    val sessionManager: SessionManager
        get() = manager

    val castState: Int
        get() = CastState.NO_DEVICES_AVAILABLE

    fun addCastStateListener(listener: CastStateListener) {
        castStateListeners.add(listener)
    }

    fun removeCastStateListener(listener: CastStateListener) {
        castStateListeners.remove(listener)
    }

    companion object {
        const val OPTIONS_PROVIDER_CLASS_NAME_KEY: String = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME"

        /** No Google Play services here, so no Cast context: null. */
        @JvmStatic
        fun getSharedInstance(context: Context): CastContext? = null

        @JvmStatic
        fun getSharedInstance(): CastContext? = null

        /** The library's null-on-failure lookup. */
        @JvmStatic
        fun zzb(context: Context): CastContext? = getSharedInstance(context)
    }
}
