// Stands in for CameraX's AudioSource under its shrunk name (a = its executor), handing on to the served AudioSource.
package androidx.camera.video.internal.audio

import java.util.concurrent.Executor

/**
 * An audio source and the executor [a] its work runs on.
 */
class e_2(@JvmField val a: Executor, @JvmField val source: AudioSource)
