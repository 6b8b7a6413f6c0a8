package app.cast

import com.google.android.gms.cast.framework.CastContext

/**
 * True while a cast session is connected.
 */
val CastContext.isCastSessionActive: Boolean
    get() = sessionManager.currentCastSession?.isConnected == true
