// Stand-in for OneSignal's channel tracker (OneSignal is not on the class path): a tracker of how
// the app was entered, over the shared repository.
package tracking

import com.onesignal.i1_2

abstract class EntryTracker(
    @JvmField val repository: TrackerRepository,
    @JvmField val logger: i1_2,
    @JvmField val timeProvider: i1_2
) {
    /** The key this tracker is kept under. */
    abstract val idTag: String
}
