/*
 * Binds one row of a post's comment list, then builds a row for each of the comment's replies
 * inside the footer container. The comment and each reply get the same treatment: avatar, name,
 * verification stamp, time text, like state through CommentViewHolder2.bindLikeState, and click
 * listeners that carry the holder so actions go back through it. Reply rows are inflated fresh on
 * every bind because the footer is emptied first, so a recycled holder never shows another
 * comment's replies. Reply and share buttons follow the holder's listener and are shown whenever
 * it is absent.
 */
package com.garreno.app.ui.main.community.post_detail_v2

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.garreno.app.R
import app.databinding.LinearTextBinding
import com.garreno.persistence.model.PostComment
import app.util2.loadImage
import app.postdetail.CommentActionClickListener
import app.postdetail.CommentMenuClickListener
import app.postdetail.CommentViewHolder2
import app.postdetail.MultiActionClickListener

/**
 * Does nothing when data is null, which leaves the views as the previous bind of this recycled
 * view left them.
 */
internal fun bindComment(
    holder: CommentViewHolder2,
    data: PostComment?,
    adapter: PostCommentsAdapter,
) {
    val itemView = holder.itemView
    val binding = holder.binding
    data?.let { comment ->
        val user = comment.appuser
        binding.commentUserAvatar.loadImage(
            imageUrl = user?.image.toString(),
            placeholderDrawable = R.drawable.avatar_female,

            )

        binding.count.text = user?.name
        // The divider separates rows, so it is hidden on the last one: with 5 items, position 3
        // gives 3 < 4 and shows it, while position 4 gives 4 < 4 and hides it.
        binding.divider.isVisible = holder.bindingAdapterPosition < adapter.itemCount - 1
        // The stamp image is loaded only when there is a stamp, and the icon is hidden otherwise,
        // so an empty URL is never passed to loadImage.
        binding.verifiedIcon.isVisible = user?.stamp?.isNotEmpty() ?: false
        if (!user?.stamp.isNullOrEmpty()) {
            binding.verifiedIcon.loadImage(
                imageUrl = user?.stamp ?: "",
                scaleType = ImageView.ScaleType.FIT_CENTER,
            )
        }
        // Only producers get clickable links. The mask is set back to 0 otherwise, because a
        // recycled view would keep the previous row's links. The text is set after the mask, which
        // only applies to text set later.
        if (user?.is_producer == true) {
            binding.title.autoLinkMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
            binding.title.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.title.autoLinkMask = 0
        }
        binding.title.text = comment.comment

        binding.caption.text = comment.ago
        binding.optionsBtn.isGone = false
        // The level text and the badge each hide on their own when the user has no gamification
        // level or no level image.
        binding.levelTxt.isGone = user?.gamification?.level.isNullOrEmpty()
        binding.levelTxt.text = user?.gamification?.level
        binding.levelBadge.isGone = user?.gamification?.level_image.isNullOrEmpty()
        binding.levelBadge.loadImage(
            imageUrl = user?.gamification?.level_image.toString(),
            scaleType = ImageView.ScaleType.FIT_CENTER,
        )

        CommentViewHolder2.bindLikeState(binding, comment, false)
        binding.container.setOnClickListener(CommentActionClickListener(comment, holder))
        // The int passed to each listener picks the action: the reply button uses 1 and a reply's
        // share button 2, while the options menu uses 0 for a comment and 1 for a reply.
        binding.replyBtn.setOnClickListener(CommentActionClickListener(holder, comment, 1))
        // With no listener set the button stays visible; otherwise canModerate decides.
        binding.replyBtn.isVisible = holder.listener?.canModerate() ?: true
        binding.optionsBtn.setOnClickListener(CommentMenuClickListener(holder, comment, adapter, 0))

        binding.footer.removeAllViews()
        // Replies carry the id of the comment they belong to; the list's own replies, so a like
        // stays with them when the view is made again.
        val replies = comment.reply?.onEach { it.comment_reply_id = comment.id }
        // With replies null or empty, the footer is hidden and the function returns, so none of
        // the reply code below runs.
        if (replies.isNullOrEmpty()) {
            binding.footer.isGone = true
            return
        }
        binding.footer.isVisible = true

        replies.forEach { status ->

            val view = LayoutInflater.from(binding.root.context)
                .inflate(R.layout.linear_text, binding.footer, false)
            binding.footer.addView(view)
            // This binding shadows the row's binding for the rest of the loop body, so every
            // binding name below refers to the reply view.
            val binding = LinearTextBinding.bind(view)

            val rUser = status.appuser
            binding.icon.loadImage(
                imageUrl = rUser?.image.toString(),
                placeholderDrawable = R.drawable.avatar_female,

                )

            binding.thumbnail.isVisible = true
            binding.arrow.isGone = status.appuser?.gamification?.level_image.isNullOrEmpty()
            binding.arrow.loadImage(
                imageUrl = status.appuser?.gamification?.level_image.toString(),
                scaleType = ImageView.ScaleType.FIT_CENTER,
            )

            CommentViewHolder2.bindLikeState(binding, status, false)
            binding.comments.setOnClickListener(
                MultiActionClickListener(
                    status,
                    0,
                    holder,
                    binding
                )
            )
            binding.share.setOnClickListener(CommentActionClickListener(holder, status, 2))
            binding.share.isVisible = holder.listener?.canModerate() ?: true
            binding.thumbnail.setOnClickListener(
                CommentMenuClickListener(
                    holder,
                    status,
                    adapter,
                    1
                )
            )

            binding.title.text = rUser?.name
            binding.avatar.isVisible = rUser?.stamp?.isNotEmpty() ?: false
            if (!rUser?.stamp.isNullOrEmpty()) {
                binding.avatar.loadImage(
                    imageUrl = rUser?.stamp ?: "",
                    scaleType = ImageView.ScaleType.FIT_CENTER,
                )
            }
            binding.caption.text = status.ago
            binding.subtitle.text = status.comment
            if (rUser?.is_producer == true) {
                binding.subtitle.autoLinkMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
                binding.subtitle.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.subtitle.autoLinkMask = 0
            }
        }
    }
}
