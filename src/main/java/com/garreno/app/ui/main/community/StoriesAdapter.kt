package com.garreno.app.ui.main.community

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.community.CommunityTagHolder
import app.nav.ViewClickListener
import app.util2.loadImage
import com.garreno.app.R
import com.garreno.app.ui.main.community.tags.PrivateTagPostsFragment
import com.garreno.app.ui.stories.model.Stories

/**
 * The stories row of the community feed: one author's picture per group, dimmed once all its
 * stories were seen; a click opens the stories player at that group. On a tag's own screen the row
 * ends with the bubble that adds a story to the tag (the camera, once its permissions are granted).
 */
class StoriesAdapter(private val fragment: BaseCommunityFragment) :
    ListAdapter<Stories, RecyclerView.ViewHolder>(SameStories()) {

    /** Set once a list of stories was submitted. */
    var loaded: Boolean = false

    class StoryHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    class SameStories : DiffUtil.ItemCallback<Stories>() {
        override fun areItemsTheSame(oldItem: Stories, newItem: Stories): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Stories, newItem: Stories): Boolean = oldItem == newItem
    }

    fun submitStories(stories: List<Stories>) {
        loaded = true
        submitList(stories)
    }

    override fun getItemCount(): Int = super.getItemCount() + if (fragment is PrivateTagPostsFragment) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < currentList.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = (parent.resources.displayMetrics.density * 64).toInt()
        val image = ImageView(parent.context)
        image.layoutParams = RecyclerView.LayoutParams(size, size)
        if (viewType == 1) {
            image.setImageResource(R.drawable.ic_camera)
            return CommunityTagHolder(image, fragment as PrivateTagPostsFragment)
        }
        return StoryHolder(image)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommunityTagHolder) {
            holder.itemView.setOnClickListener(ViewClickListener(holder, 26))
            return
        }
        holder as StoryHolder
        val stories = getItem(position)
        loadImage(holder.image, stories.image.toString(), crop = true)
        holder.image.imageAlpha = if (stories.viewed == true) 128 else 255
        holder.image.setOnClickListener {
            fragment.openStories(holder.bindingAdapterPosition, currentList.toTypedArray())
        }
    }
}
