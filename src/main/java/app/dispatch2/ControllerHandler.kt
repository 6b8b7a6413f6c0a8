// Stand-in for the shrunk applicationHandler (e) of the controller that is a media3.session.a_2's
// player: a handler on the player's application looper.
package app.dispatch2

import android.os.Handler
import androidx.media3.common.Player

val Player.e: Handler?
    get() = Handler(applicationLooper)
