// Stand-in for the minified track menu of Media3's player controls (the list of a track group's
// tracks shown in the settings pop-up); it hands on to the served PopupWindow and track classes.
package app.tracks

import android.widget.PopupWindow
import app.player.TrackSet

/** One track of [info] that the menu offers, shown as [value]. */
class TrackOption(val info: TrackSet, val trackIndex: Int, val value: String)

/** The pop-up that shows a track menu. */
class TrackMenuHost(val dialog: PopupWindow)

/** A menu of tracks in [host]'s pop-up; [onSelect] shows the chosen track's name. */
class TrackMenu(val host: TrackMenuHost, val onSelect: (String) -> Unit) {
    fun select(value: String) {
        onSelect(value)
    }
}
