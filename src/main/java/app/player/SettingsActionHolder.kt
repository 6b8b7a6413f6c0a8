package app.player

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A choice in a popup list of the player's settings sheet [dialog] (a speed, an audio track). */
class SettingsActionHolder(
    itemView: View,
    val dialog: PlayerSettingsDialog
) : RecyclerView.ViewHolder(itemView)
