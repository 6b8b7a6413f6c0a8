// Stand-in for OneSignal's notification tracker (OneSignal is not on the class path).
package tracking

import com.onesignal.i1_2
import influence.TrackerKeys

class DefaultTracker(repository: TrackerRepository, logger: i1_2, timeProvider: i1_2) :
    EntryTracker(repository, logger, timeProvider) {
    override val idTag: String
        get() = TrackerKeys.DEFAULT
}
