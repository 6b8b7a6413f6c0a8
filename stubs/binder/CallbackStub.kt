// Stand-in for Media3's shrunk MediaControllerCompat callback stub: the binder-side stub that
// carries a controller callback.
package binder

import androidx.media3.session.legacy.c_2

class CallbackStub(@JvmField val callback: c_2.Callback)
