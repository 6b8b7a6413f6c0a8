package com.garreno.app.ui.main.community.live

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.databinding.ItemLiveCommentBinding
import com.garreno.persistence.model.PostComment

/**
 * The chat of a live: one row per comment (author and text). A long press hands the comment to
 * [onCommentLongClick], which offers the actions on it.
 */
class LiveCommentsAdapter(
    private val onCommentLongClick: (PostComment) -> Unit
) : ListAdapter<PostComment, LiveCommentsAdapter.CommentViewHolder>(DIFF) {

    class CommentViewHolder(val binding: ItemLiveCommentBinding) : RecyclerView.ViewHolder(binding.root)

    /** A comment shows once: of several with the same id (a sent one and its polled copy), the first stays. */
    override fun submitList(list: List<PostComment>?) {
        super.submitList(list?.distinctBy { it.id })
    }

    override fun submitList(list: List<PostComment>?, commitCallback: Runnable?) {
        super.submitList(list?.distinctBy { it.id }, commitCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
        CommentViewHolder(ItemLiveCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = getItem(position)
        holder.binding.authorName.text = comment.appuser?.name.orEmpty()
        holder.binding.commentText.text = comment.comment.orEmpty()
        holder.binding.root.setOnLongClickListener {
            onCommentLongClick(comment)
            true
        }
    }

    companion object {
        /** Comments are the same item when their ids match. */
        val DIFF: DiffUtil.ItemCallback<PostComment> = object : DiffUtil.ItemCallback<PostComment>() {
            override fun areItemsTheSame(oldItem: PostComment, newItem: PostComment): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PostComment, newItem: PostComment): Boolean = oldItem == newItem
        }
    }
}
