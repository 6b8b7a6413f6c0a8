package app.community

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.ui.main.community.tags.PrivateTagPostsFragment

/**
 * A row of a tag's posts screen that opens the camera for that tag: a click keeps the tag's id as
 * the main screen's selected tag and asks for the camera permissions.
 */
class CommunityTagHolder(
    itemView: View,
    val fragment: PrivateTagPostsFragment?
) : RecyclerView.ViewHolder(itemView)
