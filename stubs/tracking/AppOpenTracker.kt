// Stand-in for OneSignal's in-app-message tracker (OneSignal is not on the class path).
package tracking

import com.onesignal.i1_2
import influence.TrackerKeys

class AppOpenTracker(repository: TrackerRepository, logger: i1_2, timeProvider: i1_2) :
    EntryTracker(repository, logger, timeProvider) {
    override val idTag: String
        get() = TrackerKeys.APP_OPEN
}
