// Build scaffolding (not shipped): compiled only while the first-commit PostCommentsAdapter.kt is left out.
package com.garreno.app.ui.main.community.post_detail_v2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.postdetail.CommentActionListener
import com.garreno.persistence.model.PostComment
import session.SessionManager2

class PostCommentsAdapter(
    val listener: CommentActionListener,
    val sessionManager: SessionManager2
) : ListAdapter<PostComment, RecyclerView.ViewHolder>(SameItems()) {
    class SameItems : DiffUtil.ItemCallback<PostComment>() {
        override fun areItemsTheSame(oldItem: PostComment, newItem: PostComment): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: PostComment, newItem: PostComment): Boolean = oldItem == newItem
    }

    val lastCommentId: Int? get() = null

    fun submitFilteredList(list: List<PostComment>, commitCallback: Runnable) = submitList(list, commitCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
