// Stand-in for the minified wrappers around Media3's Player and its track selection parameters
// that the player controls' track menu uses; each hands on to the served Media3 class.
package app.player

import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks

/** A player whose track choices a track menu changes. */
class AudioVideoPlayer(val player: Player) {
    fun supportsCommand(command: Int): Boolean = player.isCommandAvailable(command)

    fun getTrackPreferences(): TrackPreferences = TrackPreferences(player.trackSelectionParameters)

    fun setTrackPreferences(preferences: TrackPreferences) {
        player.trackSelectionParameters = preferences.parameters
    }
}

/** The player's track selection parameters. */
class TrackPreferences(val parameters: TrackSelectionParameters) {
    fun toBuilder(): TrackPreferencesBuilder = TrackPreferencesBuilder(parameters.buildUpon())
}

/** Builds changed track selection parameters. */
class TrackPreferencesBuilder(val builder: TrackSelectionParameters.Builder) {
    /** Plays the choice's tracks for their type. */
    fun withChoice(choice: TrackChoice): TrackPreferencesBuilder {
        builder.setOverrideForType(choice.override)
        return this
    }

    /** Turns the tracks of [type] on. */
    fun withType(type: Int): TrackPreferencesBuilder {
        builder.setTrackTypeDisabled(type, false)
        return this
    }

    fun build(): TrackPreferences = TrackPreferences(builder.build())
}

/** One group of tracks of the media (the tracks of one kind, such as the audio languages). */
class TrackSet(val group: Tracks.Group)

/** The tracks of [set] at [trackIndices] chosen for playing. */
class TrackChoice(set: TrackSet, trackIndices: List<Int>) {
    val override: TrackSelectionOverride = TrackSelectionOverride(set.group.mediaTrackGroup, trackIndices)
}
