// Stand-in for an R8-merged holder of two values (first, second). Made from a context and a session
// token it is a MediaControllerCompat: first its platform controller implementation, second the set
// of callbacks registered with it.
package holders

import android.content.Context
import android.media.session.MediaController
import androidx.media3.session.legacy.MediaSessionCompat
import androidx.media3.session.legacy.c_2

class SharedHolder(@JvmField val first: Any?, @JvmField val second: Any?) {
    constructor(context: Context, token: MediaSessionCompat.Token) :
        this(c_2(MediaController(context, token.token)), HashSet<Any?>())
}
