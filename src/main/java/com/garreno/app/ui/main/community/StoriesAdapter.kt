package com.garreno.app.ui.main.community

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util2.loadImage
import com.garreno.app.ui.stories.model.Stories

/**
 * The stories row of the community feed: one author's picture per group; a click opens the
 * stories player at that group.
 */
class StoriesAdapter(private val fragment: BaseCommunityFragment) :
    ListAdapter<Stories, StoriesAdapter.StoryHolder>(SameStories()) {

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryHolder {
        val size = (parent.resources.displayMetrics.density * 64).toInt()
        val image = ImageView(parent.context)
        image.layoutParams = RecyclerView.LayoutParams(size, size)
        return StoryHolder(image)
    }

    override fun onBindViewHolder(holder: StoryHolder, position: Int) {
        val stories = getItem(position)
        loadImage(holder.image, stories.image.toString(), crop = true)
        holder.image.setOnClickListener {
            fragment.openStories(holder.bindingAdapterPosition, currentList.toTypedArray())
        }
    }
}
