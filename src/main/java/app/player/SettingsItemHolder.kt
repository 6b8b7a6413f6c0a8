package app.player

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the player's settings sheet (speed, audio track) of [dialog]. */
class SettingsItemHolder(
    itemView: View,
    val dialog: PlayerSettingsDialog
) : RecyclerView.ViewHolder(itemView)
