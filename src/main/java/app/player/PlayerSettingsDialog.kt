package app.player

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nav.ViewClickListener
import androidx.media3.ui.R as MediaR

/**
 * The settings sheet of the player controls, shown at the settings button [anchorView]: row 0
 * opens the playback speeds ([speedItems]), row 1 the audio tracks ([qualityItems]), each in the
 * same popup ([bottomSheet]).
 */
class PlayerSettingsDialog(
    context: Context,
    val service: SettingsService?,
    val anchorView: View?
) {
    val resources: Resources = context.resources

    private val list: RecyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    val bottomSheet: PopupWindow = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    /** The rows of the sheet; [OptionsAdapter.labels] holds each row's current value. */
    val optionsAdapter: OptionsAdapter = OptionsAdapter()

    val speedItems: ChoicesAdapter = ChoicesAdapter { speedChoices() }

    val qualityItems: ChoicesAdapter = ChoicesAdapter { audioChoices() }

    /** Shows [items] in the popup under [anchor]. */
    fun showPopup(items: RecyclerView.Adapter<*>, anchor: View) {
        if (items is ChoicesAdapter) items.reload()
        list.adapter = items
        bottomSheet.dismiss()
        bottomSheet.showAsDropDown(anchor)
    }

    /** The playback speeds, in the order of their texts; a click sets the speed and closes the sheet. */
    private fun speedChoices(): List<Pair<String, (SettingsActionHolder) -> Unit>> =
        resources.getStringArray(MediaR.array.exo_controls_playback_speeds).mapIndexed { index, text ->
            Pair(text) { _: SettingsActionHolder ->
                service?.player?.setPlaybackSpeed(SPEEDS[index])
                optionsAdapter.labels[0] = text
                bottomSheet.dismiss()
            }
        }

    /**
     * "Auto" (the automatic choice, handled by ViewClickListener kind 11) and then each audio track
     * of the player; a track click selects that track and closes the sheet.
     */
    private fun audioChoices(): List<Pair<String, (SettingsActionHolder) -> Unit>> {
        val choices: MutableList<Pair<String, (SettingsActionHolder) -> Unit>> = mutableListOf(
            Pair(resources.getString(MediaR.string.exo_track_selection_auto)) { holder: SettingsActionHolder ->
                ViewClickListener(holder, 11).onClick(holder.itemView)
            }
        )
        val groups: List<Tracks.Group> = service?.player?.currentTracks?.groups?.filter { it.type == C.TRACK_TYPE_AUDIO } ?: emptyList()
        for (group in groups) {
            for (trackIndex in 0 until group.length) {
                if (!group.isTrackSupported(trackIndex)) continue
                val format = group.getTrackFormat(trackIndex)
                val label = format.label ?: format.language ?: resources.getString(MediaR.string.exo_track_unknown)
                choices.add(Pair(label) { _: SettingsActionHolder ->
                    val player = service?.player
                    if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, trackIndex))
                            .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                            .build()
                        optionsAdapter.labels[1] = label
                    }
                    bottomSheet.dismiss()
                })
            }
        }
        return choices
    }

    /** The two rows: speed and audio track, each shown with its current value. */
    inner class OptionsAdapter : RecyclerView.Adapter<SettingsItemHolder>() {
        private val names: List<String> = listOf(
            resources.getString(MediaR.string.exo_controls_playback_speed),
            resources.getString(MediaR.string.exo_track_selection_title_audio)
        )

        val labels: Array<String> = arrayOf("", resources.getString(MediaR.string.exo_track_selection_auto))

        override fun getItemCount(): Int = names.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsItemHolder {
            val holder = SettingsItemHolder(TextView(parent.context), this@PlayerSettingsDialog)
            holder.itemView.setOnClickListener(ViewClickListener(holder, 12))
            return holder
        }

        override fun onBindViewHolder(holder: SettingsItemHolder, position: Int) {
            (holder.itemView as TextView).text = names[position] + "\n" + labels[position]
        }
    }

    /** A popup list of choices, built again ([reload]) each time it is shown. */
    inner class ChoicesAdapter(
        private val build: () -> List<Pair<String, (SettingsActionHolder) -> Unit>>
    ) : RecyclerView.Adapter<SettingsActionHolder>() {
        private var choices: List<Pair<String, (SettingsActionHolder) -> Unit>> = emptyList()

        /** Builds the choices again from the player's current state. */
        fun reload() {
            choices = build()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = choices.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsActionHolder =
            SettingsActionHolder(TextView(parent.context), this@PlayerSettingsDialog)

        override fun onBindViewHolder(holder: SettingsActionHolder, position: Int) {
            val choice = choices[position]
            (holder.itemView as TextView).text = choice.first
            holder.itemView.setOnClickListener { choice.second(holder) }
        }
    }

    /** The player the sheet changes: its commands and its track selection settings. */
    class SettingsService(val player: Player) {
        /** Whether the player offers [command] (29: setting the track selection). */
        fun supportsFeature(command: Int): Boolean = player.isCommandAvailable(command)

        fun currentSettings(): TrackSettings = TrackSettings(player.trackSelectionParameters)

        fun updateSettings(settings: TrackSelectionParameters) {
            player.trackSelectionParameters = settings
        }
    }

    /** Track selection settings, changed through [edit]. */
    class TrackSettings(private val parameters: TrackSelectionParameters) {
        fun edit(): Editor = Editor(parameters.buildUpon())

        class Editor(private val builder: TrackSelectionParameters.Builder) {
            /** Drops the chosen tracks of [trackType], so the player picks again. */
            fun setMode(trackType: Int): Editor = apply { builder.clearOverridesOfType(trackType) }

            /** Turns [trackType] on. */
            fun setType(trackType: Int): Editor = apply { builder.setTrackTypeDisabled(trackType, false) }

            /** Picks no text track unless one is forced. */
            fun setNone(): Editor = apply { builder.setIgnoredTextSelectionFlags(C.SELECTION_FLAG_FORCED.inv()) }

            fun build(): TrackSelectionParameters = builder.build()
        }
    }

    private companion object {
        /** The speeds of exo_controls_playback_speeds, in its order. */
        val SPEEDS: FloatArray = floatArrayOf(0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)
    }
}
