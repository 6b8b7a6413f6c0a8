// Stands in for Amplify's AWSHubPlugin (Amplify is not served): the in-process hub, with only its
// delivery step (b) that the callers run.
package com.amplifyframework.hub

import java.util.concurrent.ConcurrentHashMap

class AWSHubPlugin {
    /** The subscribers of each channel, each called with every event published on it. */
    val subscribers: MutableMap<HubChannel, MutableList<(HubEvent) -> Unit>> = ConcurrentHashMap()

    companion object {
        /** Delivers [event] to each subscriber of [channel] on [plugin]. */
        @JvmStatic
        fun b(plugin: AWSHubPlugin?, channel: HubChannel?, event: HubEvent?) {
            val channelSubscribers = plugin!!.subscribers[channel!!] ?: return
            for (subscriber in channelSubscribers.toList()) {
                subscriber(event!!)
            }
        }
    }
}
