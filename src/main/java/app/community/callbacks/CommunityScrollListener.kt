/*
 * One RecyclerView scroll listener whose behaviour and target type depend on mode: 0 pages posts
 * in a community fragment and reports a cached item leaving the screen, 1 tracks whether live
 * comments sit near the bottom, 2 and any mode above 4 page comments, 3 forwards the horizontal
 * offset to a callback, and 4 recomputes fields on an A_2. The target is cast without checking in
 * each branch, so a mode paired with a target of another type throws ClassCastException. Paging
 * branches only write a request object into the owner's view model; loading happens elsewhere.
 */
package app.community.callbacks

import androidx.recyclerview.widget.A_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.Function1 as Callback2
import app.util2.dpToPx
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.app.ui.main.community.live.LiveFragment
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.app.utils.views.LiveCommentsLinearLayoutManager
import com.garreno.persistence.model.CommunityRequest
import com.garreno.persistence.model.PostCommentsRequest

class CommunityScrollListener(private val target: Any, private val mode: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            1 -> {
                // Once scrolling stops, remember whether the list rests close to its end
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Remaining scroll is total range minus offset: range 5000, offset 3500 leaves
                    // 1500, which is near the bottom when height 1200 plus dpToPx(150) exceeds it,
                    // for example with 450 px.
                    val offsetY = recyclerView.computeVerticalScrollOffset()
                    val remainingScroll = recyclerView.computeVerticalScrollRange() - offsetY
                    (target as LiveFragment).isNearBottom =
                        remainingScroll < dpToPx(150) + recyclerView.height
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when(mode){
            0 -> {
                val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val fragment = target as BaseCommunityFragment
                val postCount = fragment.postsAdapter.getPostCount()
                // The position is 0-based, so with 20 posts a last visible index of 16 gives 17 >=
                // 17 and requests more, using the post count as the offset and the selected tag's
                // id, if any; this branch changes neither flag, so it fires on each scroll event
                // while the condition holds.
                if (lastVisibleItemPosition + 1 >= postCount - 3 && fragment.hasMorePosts && fragment.canLoadMore) {
                    fragment.getCommunityViewModel().postsRequest.setValue(
                        CommunityRequest(
                            postCount,
                            fragment.selectedTag?.id
                        )
                    )
                }
                // When the adapter has a cachedId outside the visible range, the fragment is told
                // that position scrolled out.
                fragment.postsAdapter.cachedId?.let {
                    if (it < firstVisibleItemPosition || it > lastVisibleItemPosition)
                        fragment.onItemScrolledOut(it)
                }
            }
            1 -> {
                val fragment = target as LiveFragment
                // A single scroll step of more than 100 px downward clears the near-bottom flag;
                // otherwise the flag is only ever set here, never cleared.
                if (dy > 100 && fragment.isNearBottom) {
                    fragment.isNearBottom = false;
                } else {
                    // Reads the comments list's own layout manager from the binding, not the
                    // recyclerView argument.
                    val layoutManager =
                        fragment.getBinding().commentsRecyclerView.layoutManager as LiveCommentsLinearLayoutManager
                    val lastItem = layoutManager.findLastVisibleItemPosition()
                    var totalItems = 0
                    fragment.commentsAdapter?.let {
                        totalItems = it.itemCount
                    }
                    // True when the last visible index is within the final four: with 50 items,
                    // indices 46 to 49.
                    if (totalItems > 0 && lastItem > (totalItems - 5))
                        fragment.isNearBottom = true
                }
            }
            2 ->{
                val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                // Converted to a count: index 28 becomes 29, which with 30 comments meets 29 >=
                // 29.
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 1
                val fragment = target as PostDetailFragmentV2
                val max_id = fragment.commentAdapter?.itemCount ?: 0
                if (lastVisibleItem >= max_id - 1 && fragment.postViewModel.canLoadMoreComments.value == true) {
                    // The flag is cleared before the request so further scroll events do not
                    // repeat it until something sets it true again; a null post id is sent as 0.
                    fragment.postViewModel.canLoadMoreComments.value = false
                    fragment.postViewModel.rawData14.value = PostCommentsRequest(fragment.post?.id ?: 0,max_id,fragment.commentAdapter?.lastCommentId)
                }
            }
            3 -> {
                (target as Callback2<Int, Unit>).invoke(recyclerView.computeHorizontalScrollOffset())
            }
            4 -> {
                val offsetX = recyclerView.computeHorizontalScrollOffset()
                val offsetY = recyclerView.computeVerticalScrollOffset()
                val scroller = target as A_2
                // Update the vertical scrollbar properties
                val effectiveVerticalScrollRange: Int =
                    scroller.s.computeVerticalScrollRange()
                // t is true only when the range from s exceeds r and r is at least a.
                val verticalScrollRange: Int = effectiveVerticalScrollRange - scroller.r
                scroller.t = verticalScrollRange > 0 && scroller.r >= scroller.a
                if (scroller.t) {
                    // Integer arithmetic after the float product: offsetY 600, r 1000, range 4000
                    // gives l = (600 + 500) * 1000 / 4000 = 275, and k = min(1000, 1000000 / 4000)
                    // = 250.
                    scroller.l =
                        ((offsetY + scroller.r.toFloat() / 2f) * scroller.r.toFloat() / effectiveVerticalScrollRange.toFloat()).toInt()
                    scroller.k = Math.min(
                        scroller.r,
                        scroller.r * scroller.r / effectiveVerticalScrollRange
                    )
                }

                // Update the horizontal scrollbar properties
                val effectiveHorizontalScrollRange: Int =
                    scroller.s.computeHorizontalScrollRange()
                val horizontalScrollRange: Int = effectiveHorizontalScrollRange - scroller.q
                scroller.u = horizontalScrollRange > 0 && scroller.q >= scroller.a
                if (scroller.u) {
                    scroller.o =
                        ((offsetX + scroller.q.toFloat() / 2f) * scroller.q.toFloat() / effectiveHorizontalScrollRange.toFloat()).toInt()
                    scroller.n = Math.min(
                        scroller.q,
                        scroller.q * scroller.q / effectiveHorizontalScrollRange
                    )
                }
                // f(1) is called only while v is 0 or 1, f(0) only when v is not already 0.
                if (scroller.t || scroller.u) {
                    if (scroller.v == 0 || scroller.v == 1) {
                        scroller.f(1)
                    }
                } else {
                    if (scroller.v != 0) {
                        scroller.f(0)
                    }
                }
            }
            else -> {
                val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 1

                val fragment = target as LessonDetailFragment
                val max_id = fragment.commentsAdapter?.itemCount ?: 0
                // Same paging as mode 2 but starting five items before the end: with 30 comments,
                // last visible index 24 gives 25 >= 25.
                if (lastVisibleItem >= max_id - 5 && fragment.viewModel.canLoadMoreComments.value == true) {
                    fragment.viewModel.canLoadMoreComments.value = false

                    fragment.viewModel.commentsRequest.value = PostCommentsRequest(fragment.getLesson().id ?: 0,max_id,fragment.commentsAdapter?.lastCommentId)
                }
            }
        }
    }
}
