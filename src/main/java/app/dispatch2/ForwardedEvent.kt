// Stand-in for the shrunk event type that an EventForwarder hands to its consumer.
package app.dispatch2

interface ForwardedEvent
