// Stand-in for OneSignal's tracker keys (OneSignal is not on the class path): the names under
// which the tracker factory keeps its trackers.
package influence

object TrackerKeys {
    const val DEFAULT: String = "default"
    const val APP_OPEN: String = "app_open"
}
