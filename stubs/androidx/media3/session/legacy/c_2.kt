// Stands in for Media3's shrunk MediaControllerCompat.MediaControllerImplApi21: a is the platform
// media controller it wraps.
package androidx.media3.session.legacy

import android.media.session.MediaController

class c_2(@JvmField val a: MediaController)
