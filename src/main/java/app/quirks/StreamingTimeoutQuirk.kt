package app.quirks

import androidx.camera.core.impl.Quirk

/**
 * A device whose video source may not stop streaming in time: the recorder then finishes the
 * recording itself.
 */
class StreamingTimeoutQuirk : Quirk
