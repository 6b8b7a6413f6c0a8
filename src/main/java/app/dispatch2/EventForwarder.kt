// Stand-in for the shrunk event forwarder that DispatchRunnable's case 0 runs: it hands each
// forwarded event to its consumer.
package app.dispatch2

import androidx.core.util.Consumer

class EventForwarder(@JvmField val consumer: Consumer<ForwardedEvent>)
