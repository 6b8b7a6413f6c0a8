package app.net

import java.net.HttpURLConnection

/** An open [connection] of the given [kind]. */
class ConnectionResult(val connection: HttpURLConnection, val kind: Int)
