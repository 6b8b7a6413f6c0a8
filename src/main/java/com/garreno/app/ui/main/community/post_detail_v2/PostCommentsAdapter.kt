/*
 * Shows a post's comments in a RecyclerView, using ListAdapter's diffing and two kinds of row
 * chosen per item. A comment whose id is -1 becomes view type 1 and gets a progress row built from
 * ProgressItemBinding. Every other comment becomes view type 0 and gets a CommentViewHolder2 over
 * the item_status layout. onCreateViewHolder builds the holder for the type, and onBindViewHolder
 * fills only the comment holders, through bindComment. New data arrives through submitList, which
 * first drops duplicate entries, or through submitFilteredList, which passes the list unchanged.
 * Both take a callback that runs once the list is committed.
 */
package com.garreno.app.ui.main.community.post_detail_v2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import views.ViewFinder as ViewLookup
import com.garreno.app.R
import com.garreno.persistence.model.PostComment
import com.google.android.material.card.MaterialCardView
import app.databinding.ItemStatusBinding
import app.databinding.ProgressItemBinding
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapters.DiffCallback as ItemDiffCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.postdetail.CommentActionListener
import app.postdetail.CommentViewHolder2
import app.postdetail.PostViewHolder
import session.SessionManager2

/**
 * The diff callback from ItemDiffCallback(6) is cast to DiffUtil.ItemCallback<PostComment>, so
 * that callback must work with PostComment items.
 */
class PostCommentsAdapter(
    private val actionListener: CommentActionListener,
    val sessionManager: SessionManager2
) : ListAdapter<PostComment, RecyclerView.ViewHolder>(ItemDiffCallback(6) as DiffUtil.ItemCallback<PostComment>) {

    /**
     * This is read on every access. If the list is empty, last() throws, and the catch turns that
     * exception (or any other) into null. It is also null when the last comment's id is null.
     */
    val lastCommentId: Int? get() {
        return try {
            currentList.last().id
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The stable id is the hash of the comment id, and an Int hashes to its own value, so id 57
     * gives 57L. A null id maps to 0.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id?.hashCode()?.toLong() ?: 0
    }

    /**
     * An id of -1 marks the progress row (type 1). Any other id, null included, is a comment row
     * (type 0). onCreateViewHolder relies on these same two values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).id == -1) 1 else 0
    }

    /**
     * Only CommentViewHolder2 rows are bound. PostViewHolder rows get nothing, and any other
     * holder type is ignored.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is CommentViewHolder2) {
            val comment = getItem(position)
            // Binding starts immediately on the main thread, so the holder is filled before
            // onBindViewHolder returns.
            CoroutineScope(Dispatchers.Main.immediate).launch {
                // The comment was read from the list before launch, so this binds the item that
                // sat at this position when binding began.
                bindComment(holder, comment, holder.detailHost)
            }

        } else if (holder is PostViewHolder) {

        }

    }

    fun submitList(updates: List<PostComment>, onCommitCallback: () -> Unit) {

        // Turning the list into a set and back removes entries that are equal under
        // PostComment.equals and keeps first-occurrence order, so [a, b, a] becomes [a, b]. The
        // Kotlin lambda is wrapped in a Runnable for ListAdapter's commit callback.
        submitList(updates.toSet().toList(), Runnable { onCommitCallback() })

    }

    /** Shows an already filtered page of comments; [commitCallback] runs once the diff is applied. */
    fun submitFilteredList(list: List<PostComment>, commitCallback: Runnable) {
        // Unlike submitList above, this passes the list as given, so duplicates are not removed.
        submitList(list, commitCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only viewType 0 builds a comment holder; any other value falls through to the progress
        // row at the end.
        if (viewType == 0) {
            // The row is inflated without being attached, because RecyclerView adds it to the
            // parent itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_status, parent, false)
            // Binds the required child views; the first missing one is reported by its resource name
            var missingId = 2131362129
            val firstText = ViewLookup.findChildView(2131362129, view) as TextView?
            if (firstText != null) {
                missingId = 2131362135
                val firstImage = ViewLookup.findChildView(2131362135, view) as ImageView?
                if (firstImage != null) {
                    missingId = 2131362136
                    // This card view only has to exist. It is not passed into ItemStatusBinding.
                    if ((ViewLookup.findChildView(2131362136, view) as MaterialCardView?) != null) {
                        // The root itself must be a ConstraintLayout. If it is not, this cast
                        // throws ClassCastException instead of the NullPointerException below.
                        val layout = view as ConstraintLayout
                        missingId = 2131362527
                        val secondImage = ViewLookup.findChildView(2131362527, view) as ImageView?
                        if (secondImage != null) {
                            missingId = 2131362529
                            val secondText = ViewLookup.findChildView(2131362529, view) as TextView?
                            if (secondText != null) {
                                missingId = 2131362532
                                val thirdImage = ViewLookup.findChildView(2131362532, view) as ImageView?
                                if (thirdImage != null) {
                                    missingId = 2131362533
                                    val actionsLayout = ViewLookup.findChildView(2131362533, view) as LinearLayoutCompat?
                                    if (actionsLayout != null) {
                                        missingId = 2131362535
                                        val thirdText = ViewLookup.findChildView(2131362535, view) as TextView?
                                        if (thirdText != null) {
                                            missingId = 2131362806
                                            val fourthImage = ViewLookup.findChildView(2131362806, view) as ImageView?
                                            if (fourthImage != null) {
                                                missingId = 2131362922
                                                val linearLayout = ViewLookup.findChildView(2131362922, view) as LinearLayout?
                                                if (linearLayout != null) {
                                                    missingId = 2131362923
                                                    val fourthText = ViewLookup.findChildView(2131362923, view) as TextView?
                                                    if (fourthText != null) {
                                                        missingId = 2131362991
                                                        // This child is kept as a plain View, so a view of
                                                        // any type passes the check.
                                                        val divider = ViewLookup.findChildView(2131362991, view)
                                                        if (divider != null) {
                                                            missingId = 2131363128
                                                            val fifthText = ViewLookup.findChildView(2131363128, view) as TextView?
                                                            if (fifthText != null) {
                                                                missingId = 2131363184
                                                                val sixthText = ViewLookup.findChildView(2131363184, view) as TextView?
                                                                if (sixthText != null) {
                                                                    missingId = 2131363188
                                                                    val fifthImage = ViewLookup.findChildView(2131363188, view) as ImageView?
                                                                    if (fifthImage != null) {
                                                                        // The fifteen views are passed by position, so their
                                                                        // order must match the parameter order of
                                                                        // ItemStatusBinding's constructor.
                                                                        val binding = ItemStatusBinding(
                                                                            layout, firstText, firstImage, secondImage,
                                                                            secondText, thirdImage, actionsLayout, thirdText, fourthImage,
                                                                            linearLayout, fourthText, divider, fifthText, sixthText,
                                                                            fifthImage
                                                                        )
                                                                        // The holder receives the adapter itself as well as
                                                                        // the action listener.
                                                                        return CommentViewHolder2(this, actionListener, binding)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when a lookup returned null. missingId then holds the first
            // absent ID, and getResourceName turns it into a name for the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val binding = ProgressItemBinding.inflate(LayoutInflater.from(parent.context),parent)
        // The progress holder receives only the inflated root view, not the binding.
        return PostViewHolder(binding.root)
    }



}
