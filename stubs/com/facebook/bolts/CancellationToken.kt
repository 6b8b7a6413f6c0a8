// Stands in for the Facebook SDK's bolts CancellationToken (the Facebook SDK is not served): whether
// cancellation of a task was asked for.
package com.facebook.bolts

class CancellationToken {
    @Volatile
    var isCancellationRequested: Boolean = false
}
