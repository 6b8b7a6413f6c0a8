/*
 * Routes clicks from several list rows through one listener chosen by kind. The kinds cover a
 * comment like toggle, press animations on community and private tags, starting a lesson download,
 * marking a lesson finished, and adding a lesson to the user's list. target, extra and target2
 * carry different objects for each kind and are cast on every click, so a wrong combination throws
 * ClassCastException only when tapped.
 */
package app.postdetail

import app.common.ViewRunnable
import app.community.tags.PrivateTagViewHolder
import app.community.tags.TagViewHolder
import app.databinding.LinearTextBinding
import app.databinding.ThumbnailBinding
import app.lesson.detail.LessonDetailListAdapter
import app.lesson.detail.LessonViewHolder
import app.productdetail.LessonAdapter
import app.productdetail.LessonViewHolder as ProductDetailViewHolder
import androidx.lifecycle.lifecycleScope
import app.lesson.detail.onAddToMyListClick
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import app.util2.cancelAnimations
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.garreno.persistence.model.CommunityTag
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.LessonDetailItem
import com.garreno.persistence.model.PostComment

class MultiActionClickListener(
    val target: Any?,
    val kind: Int,
    val extra: Any?,
    val target2: Any?,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (kind) {
            // Same flow as CommentActionClickListener kind 0, but the row redrawn is the
            // LinearTextBinding passed in target2.
            0 -> {
                val comment = target as PostComment
                val holder = extra as CommentViewHolder2
                if (comment.has_like == true) {
                    val listener = holder.listener
                    if (listener != null) {
                        holder.bindingAdapterPosition
                        listener.onLikeComment(comment)
                    }
                } else {
                    val listener = holder.listener
                    if (listener != null) {
                        holder.bindingAdapterPosition
                        listener.onLikeComment(comment)
                    }
                }
                val delta = if (comment.has_like == true) -1 else 1
                CommentViewHolder2.applyLikeChange(holder, target2 as LinearTextBinding, comment, delta)
            }
            1 -> {
                val tag = target as CommunityTag
                // A tag that is already selected ignores the tap.
                if (tag.isSelected != true) {
                    val binding = extra as ThumbnailBinding
                    (binding.root.parent as androidx.recyclerview.widget.RecyclerView).stopScroll()
                    binding.root.cancelAnimations()
                    // Shrinks the tile to 80% over 100 ms, then runs ViewRunnable kind 6 with the
                    // tag's holder and tag when the animation ends. Nothing here restores the
                    // scale.
                    binding.root.animate()
                        .scaleX(0.80f)
                        .scaleY(0.80f)
                        .setDuration(100)
                        .withEndAction(
                            ViewRunnable(v, 6, target2 as TagViewHolder, tag)
                        )
                        .start()
                }
            }
            // Same press animation as kind 1 but without the selection check, ending in
            // ViewRunnable kind 7. Here the binding comes in target, the holder in extra and the
            // tag in target2.
            2 -> {
                val binding = target as ThumbnailBinding
                (binding.root.parent as androidx.recyclerview.widget.RecyclerView).stopScroll()
                binding.root.cancelAnimations()
                binding.root.animate()
                    .scaleX(0.80f)
                    .scaleY(0.80f)
                    .setDuration(100)
                    .withEndAction(
                        ViewRunnable(v, 7, extra as PrivateTagViewHolder, target2 as CommunityTag)
                    )
                    .start()
            }
            3 -> {
                val holder = target as ProductDetailViewHolder
                // While downloadProgress is visible the tap is ignored. The code below makes it
                // visible once startDownload returns, so repeat taps start nothing.
                if (holder.binding.downloadProgress.visibility == android.view.View.VISIBLE) return
                val adapter = extra as LessonAdapter
                // A null listener gives a null fragment, and then nothing is launched. A listener
                // of another type makes the cast throw.
                val fragment = adapter.listener as ProductDetailFragment?
                fragment?.lifecycleScope?.launch {
                val startedDownload = fragment.let {
                    val lesson = target2 as Lesson
                    (it.requireActivity() as MainActivity).startDownload(lesson, it.lastPosition)
                    true // startDownload gives no answer: once it returns, the download is under way.
                }
                // The views change inside the coroutine, after startDownload returns, and only
                // while the fragment's lifecycle scope is active.
                if (startedDownload) {
                    holder.binding.downloadProgress.visibility = android.view.View.VISIBLE
                    holder.binding.downloadBtn.visibility = android.view.View.GONE
                    holder.binding.downloadLayout.visibility = android.view.View.VISIBLE
                }
                }
            }
            4 -> {
                val item = target as LessonDetailItem
                val lesson = extra as Lesson?
                val download = item.downloadItem
                // Starts only when a lesson is given and the download status is neither 1 nor 0.
                // With no downloadItem both checks compare null and pass. For example, status 2
                // starts a download while status 1 does nothing.
                if (lesson != null && download?.download_status != 1 && download?.download_status != 0) {
                    val holder = target2 as LessonViewHolder
                    val fragment = holder.fragment
                    if (fragment != null) fragment.lifecycleScope.launch {
                        (fragment.requireActivity() as MainActivity).startDownload(lesson, fragment.lastPosition)
                    }
                }
            }
            5 -> {
                val item = target as Lesson?
                if (item == null) return
                val holder = extra as LessonViewHolder
                val context = holder.binding.card.context
                if (item.lesson_seen != true) {
                    val adapter = target2 as LessonDetailListAdapter
                    // Marks the lesson in the adapter's first item as seen at once, before the
                    // delay. The cast throws if that first item is of another type.
                    val detailItem = adapter.currentList.firstOrNull() as LessonDetailItem?
                    detailItem?.lesson?.let { l -> l.lesson_seen = true }
                    // For 700 ms the badge shows the progress indicator in place of the finished
                    // icon and text.
                    holder.binding.badge.imgFinish.visibility = android.view.View.GONE
                    holder.binding.badge.txtFinish.visibility = android.view.View.GONE
                    holder.binding.badge.finishProgress.visibility = android.view.View.VISIBLE
                    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                        Runnable { // What SwitchRunnable kind 6 does, for this holder: the badge shows finished, the lesson is marked seen, a notice shows.
                            holder.binding.badge.imgFinish.visibility = android.view.View.VISIBLE
                            holder.binding.badge.txtFinish.visibility = android.view.View.VISIBLE
                            holder.binding.badge.finishProgress.visibility = android.view.View.GONE
                            item.lesson_seen = true
                            holder.bind(item)
                            holder.fragment?.markLessonSeen()
                            Snackbar.make(holder.binding.card, context.getString(2132017853), Snackbar.LENGTH_SHORT).show()
                        },
                        700L
                    )
                }
            }
            else -> {
                // Returns without action when the item has no lesson or the lesson has no id; the
                // id is used only for this check.
                val lesson = (target as LessonDetailItem).lesson ?: return
                val id = lesson.id ?: return
                val adapter = extra as LessonDetailListAdapter
                val holder = target2 as LessonViewHolder
                // Branches follow the position of the current favourite request state
                when (adapter.favoriteState.ordinal) {
                    1 -> {
                        holder.fragment?.let { holder.onAddToMyListClick(target, adapter) }
                    }
                    2, 3 -> {
                        holder.fragment?.let { holder.onAddToMyListClick(target, adapter) }
                    }
                }
            }
        }
    }
}
