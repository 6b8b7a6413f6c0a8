/*
 * Sends a click, by mode, either to a home tag list's callbacks or to the player's track
 * selection. The fields are held as Any and cast in onClick, so their real types must match the
 * mode. The first constructor fixes mode 1 for a category tag; the second takes any mode.
 */
package app.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageBinding
import app.player.AudioVideoPlayer
import app.player.TrackChoice
import app.player.TrackSet
import app.ui.multiadapter.MultiTypeAdapter as HomeTagAdapter
import app.home.TextViewHolder as CategoryTagViewHolder
import app.home.BindingViewHolder as RecipeTagViewHolder
import app.tracks.TrackMenu
import app.tracks.TrackOption
import shared.ToolbarBinding
import com.garreno.persistence.model.HomeTag
import com.google.common.collect.ImmutableList

/**
 * Click handler shared by several views: [mode] 0 handles a recipe tag, 1 a category tag and any
 * other value a track option of the player's track menu.
 */
internal class TagClickListener : View.OnClickListener {
    val mode: Int
    val tag: Any
    val view: Any
    val listeners: Any
    val holder: Any

    constructor(
        tag: HomeTag,
        view: ToolbarBinding,
        listeners: HomeTagAdapter,
        holder: CategoryTagViewHolder,
    ) {
        mode = 1
        this.tag = tag
        this.view = view
        this.listeners = listeners
        this.holder = holder
    }

    /**
     * The argument order differs from the fields' order (view first, tag fourth), so callers must
     * pass them in exactly this order.
     */
    constructor(view: Any, listeners: Any, holder: Any, tag: Any, mode: Int) {
        this.mode = mode
        this.view = view
        this.listeners = listeners
        this.holder = holder
        this.tag = tag
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The tag row's parent must be a RecyclerView; its scroll is stopped before the
                // host callback gets the holder's position and the tag.
                val parent = (view as ImageBinding).root.parent
                (parent as RecyclerView).stopScroll()
                ((listeners as HomeTagAdapter).host as (Int, HomeTag) -> Unit).invoke(
                    (holder as RecipeTagViewHolder).bindingAdapterPosition,
                    tag as HomeTag
                )
            }
            1 -> {
                val homeTag = tag as HomeTag
                // An already selected category tag is ignored, so tapping it again fires no
                // selected callback; a null isSelected counts as not selected.
                if (homeTag.isSelected != true) {
                    val parent = ((view as ToolbarBinding).root as TextView).parent
                    (parent as RecyclerView).stopScroll()
                    ((listeners as HomeTagAdapter).selected as (Int, HomeTag) -> Unit).invoke(
                        (holder as CategoryTagViewHolder).bindingAdapterPosition,
                        homeTag
                    )
                }
            }
            else -> {
                val menu = view as TrackMenu
                val player = listeners as AudioVideoPlayer
                // Without support for player command 29, the click does nothing: the preferences
                // stay as they are and the menu stays open.
                if (player.supportsCommand(29)) {
                    val builder = player.getTrackPreferences().toBuilder()
                    val option = tag as TrackOption
                    // The choice names only this option's track index within the holder's track
                    // group, and the type comes from the option's group.
                    val list = ImmutableList.of(option.trackIndex)
                    val group = holder as TrackSet
                    player.setTrackPreferences(
                        builder.withChoice(TrackChoice(group, list))
                            .withType(option.info.group.type)
                            .build()
                    )
                    // The menu is marked and the dialog dismissed only after the new preferences
                    // are set.
                    menu.select(option.value)
                    menu.host.dialog.dismiss()
                }
            }
        }
    }
}
