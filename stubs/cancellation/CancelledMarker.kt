// Stand-in for the shrunk future state that marks a future as cancelled.
package cancellation

class CancelledMarker
