/*
 * A RecyclerView adapter that renders a community feed from a mutable list of Post entries. Each
 * entry becomes one of three row kinds, chosen from its type string: a post card, a loading
 * spinner or an empty-state message. Callers change the list through showLoading,
 * removeLoadingItems, removeEmptyItems, updateItem and removeItem, and each of these issues the
 * matching notify call itself. Binding a post row wires its click listeners, records unseen post
 * ids in the fragment's stored "viewed_posts" list, and shows or hides card sections by post type.
 * updateLikes edits counts without notifying, so the caller must redraw the row.
 */
package app.community.callbacks

import bindings.BottomSheetItemBinding
import shared.PollResultClickListener as PollClickCallback
import zoom.MediaTouchDefaults
import zoom.MediaTouchListener
import gestures.MediaTouchConfig
import zoom.ZoomHandler
import app.dispatch.DispatchTask
import app.tasks.TaskRunnable
import app.databinding.ProgressItemBinding as LoadingItemBinding
import com.garreno.app.databinding.PostItemBinding
import app.ui.multiadapter.MultiTypeAdapter
import session.SessionManager
import layouts.inflate
import views.ViewFinder.findChild
import app.util2.dpToPx
import app.util2.formatCount
import app.util2.loadImage
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.text.method.LinkMovementMethod
import com.garreno.app.R
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.PostsViewRequest
import com.garreno.persistence.model.Poll
import com.google.android.material.card.MaterialCardView
import kotlin.math.max

/**
 * fragment may be null; when it is, view tracking, the image zoom listener and the dataStore check
 * for the action row are all skipped. Only post rows receive the fragment; loading and empty
 * holders are built without one.
 */
class PostsAdapter(
    val fragment: BaseCommunityFragment?,
    lifecycle: androidx.lifecycle.Lifecycle?,
    val sessionManager: SessionManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list shared by every method below; entries may be null, and placeholder rows are
     * ordinary Post objects whose type is "LOADING" or "EMPTY".
     */
    val items = mutableListOf<Post?>()

    var cachedId: Int? = null
    /**
     * Id of the poll post whose pollOverlay is shown during binding; updateItem can reset it to
     * null before redrawing.
     */
    var highlightedPostId: Int? = null

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        val item = items[position]
        // Offsets the post id by 3000 and uses 0 for a missing id, so id 5 gives 3005, a null id
        // gives 3000 and the loading placeholder (id -1) gives 2999.
        return ((item?.id ?: 0) + 3000).toLong()
    }

    // 1 = loading row, 2 = empty row, 0 = post
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // A null item or a null type falls through to 0, because Kotlin's String?.equals returns
        // false for a null receiver; matching is case-sensitive, so a type of "loading" would
        // still yield a post row.
        return if (item?.type.equals("LOADING")) {
            1
        } else if (items[position]?.type.equals("EMPTY"))
            2
        else 0
    }

    /**
     * Inflates the layout for the view type and confirms that every required child exists before
     * building a binding, so a layout that lacks a child fails here with a NullPointerException
     * naming the resource, not later during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val view = inflate(parent, 2131558682, parent, false)
                // The loading row needs only this one child; its root must be a ConstraintLayout,
                // or the cast below throws.
                if (findChild(2131362563, view) as ProgressBar? == null) {
                    val resourceName = view.resources.getResourceName(2131362563)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }
                val binding = LoadingItemBinding(view as ConstraintLayout)

                return PostViewHolder(this, null, null, binding)
            }

            0 -> {
                val view = inflate(parent, 2131558683, parent, false)

                // Reports the first required child that the inflated layout lacks
                fun missingView(id: Int): Nothing {
                    // Returns Nothing, so each `?: missingView(...)` below either yields a
                    // non-null view or stops with the resource name of the first child that is
                    // absent.
                    val resourceName = view.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }

                // Lookups run in a fixed order and the first absent child aborts; lines that drop
                // their result only assert that the child is present and pass nothing to the
                // binding.
                val button = findChild(2131361845, view) as AppCompatButton? ?: missingView(2131361845)
                findChild(2131361996, view) as MaterialCardView? ?: missingView(2131361996)
                findChild(2131362014, view) as LinearLayout? ?: missingView(2131362014)
                val commentsCount = findChild(2131362138, view) as TextView? ?: missingView(2131362138)
                val commentIcon = findChild(2131362140, view) as ImageView? ?: missingView(2131362140)
                val commentsButton = findChild(2131362141, view) as LinearLayout? ?: missingView(2131362141)
                val description = findChild(2131362212, view) as TextView? ?: missingView(2131362212)
                val accessLabel = findChild(2131362300, view) as TextView? ?: missingView(2131362300)
                val lastCommentText = findChild(2131362496, view) as TextView? ?: missingView(2131362496)
                val lastCommentContainer =
                    findChild(2131362497, view) as ConstraintLayout? ?: missingView(2131362497)
                val lastCommentAgo = findChild(2131362498, view) as TextView? ?: missingView(2131362498)
                val lastCommentAvatar = findChild(2131362499, view) as ImageView? ?: missingView(2131362499)
                findChild(2131362500, view) as MaterialCardView? ?: missingView(2131362500)
                val lastCommentName = findChild(2131362501, view) as TextView? ?: missingView(2131362501)
                val pollOverlay = findChild(2131362507, view) as FrameLayout? ?: missingView(2131362507)
                val levelImage = findChild(2131362527, view) as ImageView? ?: missingView(2131362527)
                val lastCommentLevelImage = findChild(2131362528, view) as ImageView? ?: missingView(2131362528)
                val levelText = findChild(2131362529, view) as TextView? ?: missingView(2131362529)
                val likeIcon = findChild(2131362534, view) as ImageView? ?: missingView(2131362534)
                val likesCount = findChild(2131362535, view) as TextView? ?: missingView(2131362535)
                val likeButton = findChild(2131362536, view) as LinearLayout? ?: missingView(2131362536)
                val liveLabel = findChild(2131362547, view) as TextView? ?: missingView(2131362547)
                val lockOverlay = findChild(2131362593, view) as FrameLayout? ?: missingView(2131362593)
                val mediaCard = findChild(2131362619, view) as MaterialCardView? ?: missingView(2131362619)
                val optionsButton = findChild(2131362807, view) as ImageView? ?: missingView(2131362807)
                val pinnedIcon = findChild(2131362838, view) as AppCompatImageView? ?: missingView(2131362838)
                val mediaImage = findChild(2131362854, view) as ImageView? ?: missingView(2131362854)
                val pollList = findChild(2131362915, view) as RecyclerView? ?: missingView(2131362915)
                val actionRow = findChild(2131362994, view) as LinearLayout? ?: missingView(2131362994)
                findChild(2131363070, view) as LinearLayout? ?: missingView(2131363070)
                val postAgo = findChild(2131363128, view) as TextView? ?: missingView(2131363128)
                val avatar = findChild(2131363181, view) as ImageView? ?: missingView(2131363181)
                val userName = findChild(2131363184, view) as TextView? ?: missingView(2131363184)
                val stamp = findChild(2131363188, view) as ImageView? ?: missingView(2131363188)
                val lastCommentStamp = findChild(2131363189, view) as ImageView? ?: missingView(2131363189)
                val videoButton = findChild(2131363196, view) as FrameLayout? ?: missingView(2131363196)
                val videoThumb = findChild(2131363199, view) as ImageView? ?: missingView(2131363199)
                findChild(2131363203, view) as TextView? ?: missingView(2131363203)
                findChild(2131363205, view) as ImageView? ?: missingView(2131363205)
                val viewsCount = findChild(2131363212, view) as TextView? ?: missingView(2131363212)
                val viewsContainer = findChild(2131363214, view) as LinearLayout? ?: missingView(2131363214)
                val votesCount = findChild(2131363218, view) as AppCompatTextView? ?: missingView(2131363218)
                val videoContainer = findChild(2131363224, view) as FrameLayout? ?: missingView(2131363224)

                // The root is cast to MaterialCardView; the argument order must match the binding
                // constructor's parameter order, since neighbouring parameters share types and a
                // swap would still compile.
                val binding = PostItemBinding(
                    view as MaterialCardView,
                    button, commentsCount, commentIcon, commentsButton, description,
                    accessLabel, lastCommentText, lastCommentContainer, lastCommentAgo, lastCommentAvatar,
                    lastCommentName, pollOverlay, levelImage, lastCommentLevelImage, levelText,
                    likeIcon, likesCount, likeButton, liveLabel, lockOverlay,
                    mediaCard, optionsButton, pinnedIcon, mediaImage, pollList,
                    actionRow, postAgo, avatar, userName, stamp,
                    lastCommentStamp, videoButton, videoThumb, viewsCount, viewsContainer,
                    votesCount, videoContainer
                )

                return PostViewHolder(this, fragment, binding)
            }

            else -> {
                // Handles view type 2 and any other unexpected type with the empty-state layout.
                val view = inflate(parent, 2131558681, parent, false)
                // missingId is moved forward before each lookup, so when the chain breaks it holds
                // the id of the child that failed; for example, if the image is present but the
                // message is not, the error names that message id.
                var missingId = 2131362278
                if (findChild(2131362278, view) as ImageView? != null) {
                    val layout = view as LinearLayout
                    missingId = 2131362281
                    val message = findChild(2131362281, view) as TextView?
                    if (message != null) {
                        missingId = 2131362282
                        val title = findChild(2131362282, view) as TextView?
                        if (title != null) {
                            // The message is passed before the title, and the bind step reads them
                            // back as binding.message and binding.title.
                            val binding = BottomSheetItemBinding(layout, 5, message, title)
                            return PostViewHolder(this, null, null, null, binding)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
    }

    /**
     * Branches on the holder's view type and then fills in only the part of the binding that kind
     * of row uses; post rows rebind every listener and every visibility, because recycled holders
     * keep state from their previous post.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PostViewHolder

        val item: Post? = items[position]

        val postId: Int? = item?.id

        if (viewHolder.getItemViewType() == 1) {
            // A loading row at position 0 has no posts above it, so it fills the list height; a
            // loading row after posts wraps its content and keeps a 90dp bottom margin below it.
            if (holder.getBindingAdapterPosition() == 0) {
                viewHolder.loadingBinding?.root?.let {
                    val layoutParams = it.layoutParams as RecyclerView.LayoutParams
                    layoutParams.height = MATCH_PARENT

                    layoutParams.bottomMargin = dpToPx(0)
                    it.layoutParams = layoutParams
                }
            } else {
                viewHolder.loadingBinding?.root?.let {
                    val layoutParams = it.layoutParams as RecyclerView.LayoutParams
                    layoutParams.height = WRAP_CONTENT

                    layoutParams.bottomMargin = dpToPx(90)
                    it.layoutParams = layoutParams
                }
            }
        } else if (viewHolder.getItemViewType() == 2) {
            val binding = viewHolder.emptyBinding

            // Both texts come from string resources, so the empty row ignores the Post's own
            // fields.
            binding?.title?.text = binding?.root?.context?.getString(R.string.sem_publicaçõesWS)

            binding?.message?.text = binding?.root?.context?.getString(R.string.empty_msgWS)
        } else {
            item?.let {
                // Blocked posts collapse the whole card but are still bound, so an unblocked post
                // that later reuses this holder becomes visible again.
                holder.binding?.card?.visibility = if (it.blocked == true) GONE else VISIBLE

                val fragment = viewHolder.fragment
                if(fragment != null) {
                    val currentPosition = holder.bindingAdapterPosition

                    // Only posts with an id that the server has not marked as viewed are recorded;
                    // the list is read from and written back to the same "viewed_posts" key each
                    // time.
                    if (it.id != null && it.has_view != true) {
                        val storedPosts: PostsViewRequest? = fragment.purchaseLogger.get(
                            PostsViewRequest::class.java,
                            "viewed_posts"
                        )

                        // With nothing stored yet, an empty list is started, so the first unseen
                        // post writes a one-element list.
                        val requestPosts = storedPosts?.posts ?: ArrayList()

                        // The contains check keeps ids unique, so scrolling back to a post already
                        // in the list writes nothing.
                        if (!requestPosts.contains(it.id!!)) {
                            requestPosts.add(it.id!!)

                            fragment.purchaseLogger.put(PostsViewRequest(requestPosts), "viewed_posts")
                        }
                    }
                }

                viewHolder.itemView.apply {
                    // Each click target gets a listener carrying this holder, the post and an
                    // integer code; the listener types and what each code triggers are defined
                    // elsewhere.
                    setOnClickListener(CommunityClickListener(viewHolder, it, 3))
                }
                viewHolder.container.setOnClickListener(CommunityClickListener(viewHolder, it, 5))

                holder.binding?.videoButton?.setOnClickListener(CommunityClickListener(viewHolder, it, 6))

                // The call-to-action button appears only when both title and link are non-empty;
                // INVISIBLE keeps its space in the layout so the card height does not change
                // between posts.
                if (!it.call_to_action_title.isNullOrEmpty() && !it.call_to_action_link.isNullOrEmpty()) {
                    holder.binding?.button?.visibility = VISIBLE
                    holder.binding?.button?.text = it.call_to_action_title
                } else {
                    holder.binding?.button?.visibility = INVISIBLE
                }
                holder.binding?.button?.setOnClickListener(
                    CommunityClickListener(
                        it,
                        viewHolder,
                        7
                    )
                )

                holder.binding?.optionsButton?.setOnClickListener(PostClickListener(
                    viewHolder,
                    it,
                    viewHolder.adapter
                ))
                holder.binding?.actionRow?.setOnClickListener(CommunityClickListener(viewHolder, it, 8))

                holder.binding?.likeButton?.setOnClickListener(PostClickListener(
                    it,
                    viewHolder,
                    viewHolder.adapter
                ))
                holder.binding?.commentsButton?.setOnClickListener(CommunityClickListener(viewHolder, it, 0))
                holder.binding?.mediaImage?.setOnClickListener(CommunityClickListener(it, viewHolder, 1))
                holder.binding?.description?.setOnClickListener(CommunityClickListener(viewHolder, it, 2))
                holder.binding?.lockOverlay?.setOnClickListener(CommunityClickListener(viewHolder, it, 4))

                // The stamp view is hidden when the stamp URL is null or empty, and the image is
                // loaded only in the non-empty case below.
                holder.binding?.stamp?.visibility = if (it.appuser?.stamp.isNullOrEmpty()) {
                    GONE
                } else VISIBLE

                it.appuser?.apply {
                    holder.binding?.userName?.text = this.name

                    // toString() on a null image gives the string "null", and that string is what
                    // reaches loadImage in that case.
                    holder.binding?.avatar?.loadImage(this.image.toString(), placeholderDrawable = R.drawable.placeholder)

                    if (!this.stamp.isNullOrEmpty()) {
                        holder.binding?.let { binding ->
                            binding.stamp?.loadImage(this.stamp ?: "", scaleType = ImageView.ScaleType.FIT_CENTER)
                        }
                    }
                }

                holder.binding?.postAgo?.text = it.ago.toString()

                // Visibility of the last comment's stamp is set before the null check below, so it
                // is GONE whenever there is no last comment.
                holder.binding?.lastCommentStamp?.visibility = if (it.last_comment?.appuser?.stamp.isNullOrEmpty()) {
                    GONE
                } else VISIBLE

                if (it.last_comment == null) {
                    holder.binding?.lastCommentContainer?.visibility = GONE
                } else {
                    // Inside this apply, this is the commenter (possibly null), while it still
                    // refers to the post; the remaining fields are read back through
                    // it.last_comment.
                    it.last_comment?.appuser.apply {
                        holder.binding?.lastCommentContainer?.visibility = VISIBLE

                        holder.binding?.lastCommentAvatar?.loadImage(this?.image.toString(), placeholderDrawable = R.drawable.placeholder_comment)

                        holder.binding?.lastCommentText?.text = it.last_comment?.comment

                        holder.binding?.lastCommentName?.text = it.last_comment?.appuser?.name

                        holder.binding?.lastCommentAgo?.text = it.last_comment?.ago

                        if (!it.last_comment?.appuser?.stamp.isNullOrEmpty()) {
                            holder.binding?.let { binding ->
                                binding.lastCommentStamp?.loadImage(it.last_comment?.appuser?.stamp ?: "", scaleType = ImageView.ScaleType.FIT_CENTER)
                            }
                        }
                        // The level image loads even when level_image is null, in which case the
                        // string "null" is passed.
                        holder.binding?.lastCommentLevelImage?.loadImage(it.last_comment?.appuser?.gamification?.level_image.toString(), scaleType = ImageView.ScaleType.FIT_CENTER)
                    }
                }


                holder.binding?.accessLabel?.visibility = if (!it.label_can_access.isNullOrEmpty()) VISIBLE else GONE
                holder.binding?.accessLabel?.text = it.label_can_access

                // The lock overlay shows only for FILE or VIDEO posts without confirmed access;
                // for example, a VIDEO with can_access null shows it, while an IMAGE post never
                // does.
                holder.binding?.lockOverlay?.visibility = if (it.action?.can_access != true && (it.type == "FILE" || it.type == "VIDEO")) VISIBLE else GONE

                holder.binding?.liveLabel?.visibility = if (it.is_live == true) VISIBLE else GONE

                holder.binding?.pinnedIcon?.visibility = if (it.fixed == true) VISIBLE else GONE

                // A null count is shown as 0; formatCount performs the formatting.
                holder.binding?.viewsCount?.text = (it.views_count ?: 0).formatCount(true)

                holder.binding?.likesCount?.text = (it.likes_count ?: 0).formatCount(true)

                // The filled icon marks a post the user has liked, and updateLikes sets has_like.
                if (it.has_like == true)
                    holder.binding?.likeIcon?.setImageResource(R.drawable.likefilleddarkgray)
                else {
                    holder.binding?.likeIcon?.setImageResource(R.drawable.likedarkgray)
                }
                holder.binding?.commentsCount?.text = (it.comments_count ?: 0).formatCount(true)

                if (it.has_comment == true)
                    holder.binding?.commentIcon?.setImageResource(R.drawable.chatfilleddarkgray)
                else {
                    holder.binding?.commentIcon?.setImageResource(R.drawable.chatdarkgray)
                }


                holder.binding?.description?.apply {
                    // LinkMovementMethod makes links inside the description text clickable.
                    movementMethod = LinkMovementMethod.getInstance()
                }

                if(!it.desc.isNullOrEmpty()) {
                    holder.binding?.description?.visibility = VISIBLE
                    holder.binding?.description?.text = it.desc
                } else {
                    holder.binding?.description?.visibility = GONE
                }

                // The level text and image are hidden when their values are null or empty.
                holder.binding?.levelText?.visibility = if (it.appuser?.gamification?.level.isNullOrEmpty()) GONE else VISIBLE
                holder.binding?.levelText?.text = it.appuser?.gamification?.level

                holder.binding?.levelImage?.visibility = if (it.appuser?.gamification?.level_image.isNullOrEmpty()) GONE else VISIBLE
                holder.binding?.levelImage?.loadImage(it.appuser?.gamification?.level_image.toString(), scaleType = ImageView.ScaleType.FIT_CENTER)

                // These general visibilities are set first, and the type-specific block below
                // overrides some of them. A POLL, for example, keeps mediaCard, pollList,
                // votesCount and actionRow visible and hides postAgo, viewsContainer, mediaImage
                // and the video views.
                holder.binding?.mediaCard?.visibility = if (it.type != "TEXT") VISIBLE else GONE

                holder.binding?.mediaImage?.visibility = if (it.type != "IMAGE" && it.type != "FILE") GONE else VISIBLE
                holder.binding?.videoContainer?.visibility = if (it.type == "VIDEO") VISIBLE else GONE

                holder.binding?.videoButton?.visibility = if (it.type == "VIDEO") VISIBLE else GONE

                holder.binding?.pollList?.visibility = if (it.type == "POLL") VISIBLE else GONE
                holder.binding?.votesCount?.visibility = if (it.type == "POLL") VISIBLE else GONE
                // The overlay shows only on the poll whose id equals highlightedPostId; every
                // other row clears it.
                holder.binding?.pollOverlay?.visibility =
                    if (it.type == "POLL" && it.id == viewHolder.adapter.highlightedPostId) VISIBLE else GONE
                holder.binding?.postAgo?.visibility = if (it.type == "POLL") GONE else VISIBLE

                // Non-poll posts show the action row only when a fragment is present and its
                // dataStore is not active; poll posts always show it.
                holder.binding?.actionRow?.visibility =
                    if ((fragment != null && !fragment.dataStore.isActive()) || it.type == "POLL") VISIBLE else GONE
                holder.binding?.viewsContainer?.visibility = if (it.type == "POLL") GONE else VISIBLE

                // container is the same view whose click listener was set above, and it is shown
                // only for VIDEO posts.
                holder.container.visibility = if (it.type == "VIDEO") VISIBLE else GONE

                // A null type, and any type not listed here such as "TEXT", leaves the general
                // visibilities above in place.
                it.type?.let { type ->
                    when (type) {
                        "FILE" -> {
                            // FILE previews are cropped into a 16:9 frame through the
                            // ConstraintLayout dimension ratio.
                            holder.binding?.mediaImage?.scaleType = ImageView.ScaleType.CENTER_CROP
                            holder.binding?.mediaImage?.let { view ->
                                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.dimensionRatio = "16:9"
                                view.layoutParams = layoutParams
                            }

                            holder.binding?.mediaCard?.visibility = VISIBLE
                            holder.binding?.pollOverlay?.visibility = GONE

                            // Posting the task to the image view runs it on the UI thread after
                            // the current layout pass; what DispatchTask does with code 7 is
                            // defined elsewhere.
                            holder.binding?.mediaImage?.post(
                                DispatchTask(
                                    viewHolder,
                                    7
                                )
                            )
                        }

                        "IMAGE" -> {
                            // Images keep their full content in a square frame.
                            holder.binding?.mediaImage?.scaleType = ImageView.ScaleType.FIT_CENTER
                            holder.binding?.mediaImage?.let { view ->
                                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.dimensionRatio = "1:1"
                                view.layoutParams = layoutParams
                            }

                            // The zoom touch handling needs the fragment's activity, so without a
                            // fragment the image gets only the click listener set earlier.
                            if (fragment != null) {
                                val zoomHandler = ZoomHandler(fragment.requireActivity())

                                val switchCallback = CommunityClickListener(
                                    it,
                                    viewHolder,
                                    1
                                )

                                val view: View? = holder.binding?.mediaImage
                                val config: MediaTouchConfig =
                                    MediaTouchDefaults.defaultConfig
                                // requireNotNull throws IllegalArgumentException with this message
                                // if the binding lacks the image view.
                                requireNotNull(view) { "Target view must not be null" }
                                view.setOnTouchListener(
                                    MediaTouchListener(
                                        zoomHandler,
                                        view,
                                        config,
                                        switchCallback
                                    )
                                )
                            }

                            // Posted to run after layout, like the FILE branch.
                            holder.binding?.mediaImage?.post(
                                TaskRunnable(
                                    13,
                                    viewHolder,
                                    it
                                )
                            )
                        }

                        "VIDEO" -> {
                            // The video thumbnail uses a black placeholder; a null thumb is passed
                            // as the string "null".
                            holder.binding?.videoThumb?.loadImage(it.thumb.toString(), placeholderDrawable = R.drawable.black)
                        }

                        "POLL" -> {
                            // This repeats the overlay rule from the general section.
                            holder.binding?.pollOverlay?.visibility = if (it.id == viewHolder.adapter.highlightedPostId) VISIBLE else GONE

                            val votesCount = it.poll?.votesCount
                            // A null vote count hides the label that the general section had made
                            // visible for polls.
                            holder.binding?.votesCount?.visibility = if (votesCount != null) VISIBLE else GONE

                            if (votesCount != null && holder.binding != null) {
                                // Zero votes use a single fixed string; any other count uses the
                                // plural resource with the count filled in, so 3 votes selects the
                                // plural form for 3.
                                holder.binding?.votesCount?.text = if (votesCount == 0) {
                                    holder.itemView.context.getString(R.string.vote)
                                } else {
                                    holder.itemView.context.resources.getQuantityString(
                                        R.plurals.poll_votes,
                                        votesCount,
                                        votesCount
                                    )
                                }
                            }

                            // Set up the Poll RecyclerView
                            val poll: Poll? = it.poll
                            // A poll also needs a post id; without one, the nested list keeps
                            // whatever adapter it had before.
                            if (poll != null && postId != null) {
                                val onPollClick = PollClickCallback(
                                    it,
                                    12,
                                    viewHolder,
                                    viewHolder.adapter
                                )

                                // A new adapter and layout manager are attached on every bind, so
                                // the poll list never carries results over from a previous post;
                                // hasVote is passed so the adapter can render the already-voted
                                // state.
                                val pollAdapter = MultiTypeAdapter(
                                    onPollClick,
                                    it.hasVote
                                )
                                holder.binding?.pollList?.let { v ->
                                    v.layoutManager = LinearLayoutManager(holder.itemView.context)
                                }
                                holder.binding?.pollList?.adapter = pollAdapter

                                // Results are copied into a new list of Any before submission;
                                // null results leave the new adapter empty.
                                poll.result?.let { items ->
                                    pollAdapter.submitList(items.toMutableList<Any>())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces every entry whose id matches newItem's but keeps that entry's existing
     * last_comment, so last_comment data on newItem is dropped. A newItem with a null id matches
     * null entries and posts whose id is null.
     */
    fun updateItem(newItem: Post, updateAdapter: Boolean, resetHighlightedPostId: Boolean) {
        items.forEachIndexed { index, it ->
            if (newItem.id == it?.id) {
                val last_comment = this.items[index]?.last_comment
                this.items[index] = newItem.copy(last_comment = last_comment)

                // With updateAdapter false, the list changes but no redraw is requested;
                // updateLikes relies on this.
                if (updateAdapter) {
                    if(resetHighlightedPostId){
                        this.highlightedPostId = null
                    }

                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Only one entry is removed: the last one whose id matches, since later matches overwrite
     * removeIndex.
     */
    fun removeItem(item: Post) {
        var removeIndex = -1

        items.forEachIndexed { index, it ->
            if(item.id == it?.id)
              removeIndex = index
        }

        if(removeIndex > -1) {
            items.removeAt(removeIndex)
            notifyItemRemoved(removeIndex)
        }
    }

    /**
     * Mutates the passed post in place and returns the new count. For example, 4 likes with value
     * 1 gives 5 and has_like true, and 0 likes with value -1 gives -1, which is clamped to 0, with
     * has_like false.
     */
    fun updateLikes(post: Post, value: Int): Int {
        post.likes_count = (post.likes_count ?: 0) + value
        post.likes_count = max(post.likes_count ?: 0, 0)
        // Any value other than 1, including 0, leaves the post unliked.
        post.has_like = value == 1

        // The entry is replaced without notifying, so the caller must refresh the row, for
        // instance with the returned count.
        updateItem(post, false, false)
        return post.likes_count ?: 0
    }

    /**
     * Counts only entries with a non-null type that is neither "LOADING" nor "EMPTY", matched
     * case-sensitively; null entries and posts with a null type are not counted.
     */
    fun getPostCount(): Int = items.filter {
      it?.type?.equals("LOADING") == false && it.type?.equals("EMPTY") == false
    }.size

    /**
     * Removing existing loading rows first means repeated calls leave a single spinner at the end
     * of the list; any exception is swallowed and the list is left as it was at that point.
     */
    fun showLoading() {
        try {
            removeLoadingItems()

            // The placeholder id -1 is what getItemId turns into 2999.
            items.add(Post(id = -1, type = "LOADING"))
            notifyItemInserted(items.size - 1)
        } catch (_: Exception){

        }
    }

    fun removeLoadingItems() {
        try {
            // Walking backwards means each removeAt shifts only indices already visited, so every
            // notifyItemRemoved index is valid for the list at that moment; for example, [post,
            // loading, post, loading] removes index 3, then index 1.
            for (z in this.items.size - 1 downTo 0) {
                val item = this.items[z]

                if (item?.type.equals("LOADING", true)) {
                    this.items.removeAt(z)
                    this.notifyItemRemoved(z)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works like removeLoadingItems, but for "EMPTY" rows, also matched without regard to case.
     */
    fun removeEmptyItems() {
        try {
            for (z in this.items.size - 1 downTo 0) {
                val item = this.items[z]

                if (item?.type.equals("EMPTY", true)) {
                    this.items.removeAt(z)
                    this.notifyItemRemoved(z)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
