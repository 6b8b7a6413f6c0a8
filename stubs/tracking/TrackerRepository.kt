// Stand-in for OneSignal's influence data repository (OneSignal is not on the class path): the
// storage the trackers keep their influence in.
package tracking

import com.onesignal.i1_2

class TrackerRepository(@JvmField val storage: i1_2)
