/*
 * Drives one RecyclerView adapter in five modes, fixed by the constructor used: certificates (0),
 * poll options (1), post detail (2), favorite lessons (3) and home tags (4, from the d_2
 * constructor). Items are held as Any, and each mode casts them to its own model. Every overridden
 * method switches on the stored mode: getItemViewType and getItemId derive row types and ids,
 * onCreateViewHolder builds the holder for that mode, and onBindViewHolder fills it. The selected
 * field holds state whose meaning depends on the mode. In post mode each poll post builds a nested
 * mode-1 adapter for its options.
 */
package app.ui.multiadapter

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d_2

import app.ui.fragment.ClickAction
import app.ui.adapters.DiffCallback
import bindings.DownloadsByProductBinding
import app.ui.click.SwitchClickListener
import app.databinding.ErrorViewBinding
import app.databinding.ImageBinding
import app.databinding.ListItemDetailBinding
import app.util2.formatCount
import app.util2.formatDate
import app.util2.formatLessonDuration
import app.util2.getLessonTypeLabel
import app.util2.loadImage
import app.util2.loadImageResource
import graphics.ColorMath
import app.home.BindingViewHolder
import app.home.TagClickListener
import app.home.TextViewHolder
import lessons.LessonClickListener
import lessons.LessonHolder
import zoom.ZoomHandler
import app.poll.PollChoiceHolder
import app.poll.PollOptionHolder
import app.postdetail.PostActionClickListener
import app.postdetail.PostViewHolder2
import shared.EmptyStateBinding
import shared.PollResultClickListener
import shared.ToolbarBinding
import zoom.MediaTouchDefaults
import zoom.MediaTouchListener
import androidx.core.content.ContextCompat as ContextColors
import views.ViewFinder

import com.garreno.app.ui.main.certificates.CertificatesFragment
import com.garreno.app.ui.main.certificates.model.Certificate
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.app.ui.main.favorites.FavoritesFragment
import com.garreno.persistence.model.HomeTag
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.PollResult
import com.garreno.persistence.model.Post
import com.google.android.material.card.MaterialCardView

/**
 * Extends ListAdapter, so rows come from currentList and are diffed by the callback passed to each
 * constructor. The adapter declares no item types of its own.
 */
class MultiTypeAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    /**
     * The adapter's mode, set once in every constructor and never changed. It is separate from
     * RecyclerView's per-row view type, which onCreateViewHolder receives as a parameter of the
     * same name.
     */
    val viewType: Int
    /**
     * The owner handed to holders and listeners. onCreateViewHolder casts it to the type its mode
     * expects, so a host of another type fails with ClassCastException there.
     */
    var host: Any? = null
    /**
     * State that depends on the mode. Modes 0 and 3 read it as the String id of the row showing a
     * loading indicator. Mode 1 reads it as the Int of the user's vote. Post rows in mode 2 read
     * the outer adapter's value as an Int post id.
     */
    var selected: Any? = null

    /**
     * Shared by every public constructor except the d_2 one. It gives each mode its own
     * DiffCallback, built from an integer argument.
     */
    private constructor(viewType: Int, host: Any?, selected: Any?, diffCallback: DiffCallback): super(diffCallback) {
        this.viewType = viewType
        this.host = host
        this.selected = selected
    }

    /**
     * Home-tag mode. host and selected stay null, and the tag holders receive the adapter itself
     * as their owner.
     */
    constructor(diffCallback: d_2<Any>) : super(diffCallback) {
        this.viewType = 4
    }

    /**
     * Poll mode. hasVote becomes selected, and when it is non-null every row gets view type 9000
     * (choice rows with bars) instead of 10000.
     */
    constructor(
        host: PollResultClickListener,
        hasVote: Int?
    ) : this(1, host, hasVote, DiffCallback(4))

    constructor(host: FavoritesFragment) : this(3, host, null, DiffCallback(13))

    constructor(
        host: CertificatesFragment
    ) : this(0, host, null, DiffCallback(1))

    constructor(
        host: PostDetailFragmentV2
    ) : this(2, host, null, DiffCallback(8))

    /**
     * With emit false, uuid is stored in selected, which shows the loading indicator on that
     * certificate; with emit true, selected is cleared. The row with this uuid is rebound, and so is
     * a previously selected row. Items are cast to Certificate, so this fits mode 0 only.
     */
    fun selectUuid(uuid: String, emit: Boolean) {
        // Stays null when emit is true, so that call clears the selection.
        var emitUuid: String? = null
        if (!emit) {
            emitUuid = uuid
        }
        // selected must be a String or null here; any other value throws ClassCastException.
        val previous = selected as String?
        selected = emitUuid
        // A row that was selected before is rebound so its indicator goes away. When previous
        // equals uuid, the notify below already covers that row.
        if (previous != null && previous != uuid) {
            notifyItemChanged(currentList.indexOfFirst { (it as Certificate).UUID == previous })
        }
        // When no certificate has this UUID, indexOfFirst yields -1.
        var selectedPosition = currentList.indexOfFirst { (it as Certificate).UUID == uuid }
        notifyItemChanged(selectedPosition)
    }

    /**
     * Stops the loading indicator of the certificate [uuid], or of any certificate when [uuid] is
     * empty; a certificate that is not the selected one is left alone.
     */
    fun unselectUuid(uuid: String) {
        // Does nothing when no String selection exists.
        val current = selected as? String ?: return
        // For example, with "a" selected, unselectUuid("") and unselectUuid("a") both clear it,
        // while unselectUuid("b") leaves it alone.
        if (uuid.isEmpty() || uuid == current) {
            selectUuid(current, true)
        }
    }

    /**
     * Only modes 1 and 4 derive their own ids; every other mode returns what super gives. The id
     * is the row view type plus the model id, with a null id counted as 0. For example, PollResult
     * id 7 with a vote present gives 9000 + 7 = 9007, and a HomeTag with id 5 gives 2000 + 5 =
     * 2005.
     */
    override fun getItemId(position: Int): Long {
        var itemId = super.getItemId(position)
        when(viewType) {
            1 -> {
                val viewType = getItemViewType(position)
                itemId = (viewType + ((getItem(position) as PollResult).id ?: 0)).toLong()
            }
            4 -> {
                val viewType = getItemViewType(position)
                itemId = (viewType + ((getItem(position) as HomeTag).id ?: 0)).toLong()
            }
        }
        return itemId
    }

    /**
     * In mode 1 every row shares one type, chosen only by whether selected is set. In mode 4 the
     * type is chosen per item: 3000 when the HomeTag id is null, otherwise 2000. Other modes use
     * super's single default type.
     */
    override fun getItemViewType(position: Int): Int {
        when(viewType) {
            1 -> {
                return if (selected != null) 9000 else 10000
            }
            4 -> {
                return when ((getItem(position) as HomeTag).id) {
                    null -> 3000
                    else -> 2000
                }
            }
        }
        return super.getItemViewType(position)
    }

    /**
     * Fills a recycled holder for the current mode. Each branch checks the holder type first, so a
     * holder of an unexpected type is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            0 -> {
                if (holder is CertificateHolder) {
                    val certificate = getItem(position) as Certificate
                    val uuid = selected as String?
                    val binding = holder.binding
                    // Hides the divider on the first row only, using the holder's current adapter
                    // position.
                    binding.divider.visibility = if (holder.bindingAdapterPosition > 0) View.VISIBLE else View.GONE
                    binding.title.text = certificate.productName
                    val image = certificate.productImage
                    val imageCard = binding.card2
                    // A null or empty product image hides the whole image card, not just the icon.
                    if (image != null && image.length != 0) {
                        imageCard.visibility = View.VISIBLE
                        binding.icon.loadImage(certificate.productImage.toString(), placeholderDrawable = 2131231625)
                    } else {
                        imageCard.visibility = View.GONE
                    }
                    (binding.badge as View).visibility = View.GONE
                    // Every bind sets the subtitle's start margin to 0 and writes the layout
                    // params back, so the change takes effect.
                    val subtitle = binding.subtitle
                    val params = subtitle.layoutParams as LinearLayout.LayoutParams
                    params.marginStart = 0
                    subtitle.layoutParams = params
                    val context = holder.itemView.context
                    val date = certificate.date
                    // A null date is passed to the format string as a null argument instead of a
                    // formatted date.
                    subtitle.text = context.getString(2132017376, if (date != null) formatDate(date) else null)
                    val card = binding.card
                    val drawable = ContextColors.getDrawable(card.context, 2131230981)
                    val actionBtn = binding.closeButton as ImageButton
                    actionBtn.setImageDrawable(drawable)
                    // The integer tells the listener which control was tapped: 0 for the card, 1
                    // for the action button.
                    card.setOnClickListener(CertificateClickListener(holder, certificate, 0))
                    actionBtn.setOnClickListener(CertificateClickListener(holder, certificate, 1))
                    // This row is loading when its UUID string equals selected. The progress
                    // indicator then replaces the action button, and selectUuid and unselectUuid
                    // switch this by rebinding the row.
                    val isLoading = certificate.UUID.toString() == uuid
                    binding.progress1.visibility = if (isLoading) View.VISIBLE else View.GONE
                    actionBtn.visibility = if (!isLoading) View.VISIBLE else View.GONE
                }
            }
            1 -> {
                val pollResult = getItem(position) as PollResult
                val holder1 = holder
                // Set to the user's vote when one exists. It was passed in as hasVote and also
                // decides the view type.
                val activePollId = selected as Int?
                when (holder1) {
                    is PollOptionHolder -> {
                        holder1.apply {
                            binding.description.text = pollResult.description
                            // The colour depends only on whether the user has voted at all, not on
                            // which option this row is.
                            val color = when (activePollId != null) {
                                true -> 2131100856
                                else -> 2131100855
                            }
                            val color2 = ContextColors.getColor(binding.root.context, color)
                            binding.description.setTextColor(color2)
                            // Option rows report action 1 to the listener and choice rows report
                            // action 2, each with the tapped PollResult.
                            binding.root.setOnClickListener(SwitchClickListener(1, pollResult, this))
                        }
                    }
                    is PollChoiceHolder -> {
                        holder1.apply {
                            binding.root.setOnClickListener(SwitchClickListener(2, pollResult, this))
                            binding.description.text = pollResult.description
                            // Animates the bar from its current progress to the percentage over
                            // 500 ms. A null percent starts no animation.
                            pollResult.percent?.let {
                                ObjectAnimator.ofInt(binding.choicePercent, "progress", it.toInt()).apply {
                                    duration = 500 // Animation duration in milliseconds
                                    interpolator = AccelerateDecelerateInterpolator()
                                }.start()
                            }
                            // A null label clears the text through the run branch, so a recycled
                            // row shows no stale label.
                            pollResult.label?.let {
                                val label = pollResult.label
                                binding.label.text = label
                            } ?: run { binding.label.text = null }
                            // Marks the option whose id equals the user's vote.
                            val userVoted = pollResult.id == activePollId
                            binding.imgVoted.visibility = if (userVoted) View.VISIBLE else View.GONE
                            val primaryColor = ContextColors.getColor(binding.root.context, 2131099708)
                            // The voted bar gets the full primary colour. The others get it with
                            // alpha 255 * 0.2 = 51.
                            val filledColor = if (userVoted) primaryColor else ColorMath.withAlpha(primaryColor, (255 * 0.2f).toInt())
                            binding.choicePercent.progressTintList = ColorStateList.valueOf(filledColor)
                        }
                    }
                }
            }
            2 -> {
                if (holder is PostViewHolder2) {
                    val post = getItem(position) as Post
                    val itemView = holder.itemView
                    val context = itemView.context
                    holder.binding.apply {
                        // Each optional field is shown only when it is non-null and non-empty, and
                        // hidden otherwise, so recycled rows don't show stale values.
                        text2.visibility = if (post.label_can_access.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                        text2.text = post.label_can_access
                        image6.visibility = if (post.appuser?.stamp.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                        if (post.appuser?.stamp.isNullOrEmpty().not()) {
                            image6.loadImage(post.appuser?.stamp ?: "", ImageView.ScaleType.FIT_CENTER)
                        }
                        text6.text = post.appuser?.name
                        image5.loadImage(post.appuser?.image.toString(), placeholderDrawable = 2131231300)
                        text5.text = post.ago.toString()
                        // Plural text for the view count; a null count is treated as 0 for both
                        // the plural choice and the number.
                        val s = itemView.resources.getQuantityString(2131886088, post.views_count ?: 0, post.views_count ?: 0)
                        text7.text = s
                        // Set before the description is shown, so links inside it respond to taps.
                        text1.movementMethod = LinkMovementMethod.getInstance()
                        text1.visibility = View.GONE
                        if (post.desc.isNullOrEmpty().not()) {
                            text1.visibility = View.VISIBLE
                            text1.text = post.desc
                        }
                        layout.visibility = when (post.type) {
                            "POLL" -> View.VISIBLE
                            else -> View.GONE
                        }
                        val fragment = holder.fragment
                        // && binds tighter than ||, so row2 is hidden when the fragment exists and
                        // cannot share, or whenever the post is a poll.
                        row2.visibility = when(fragment != null && !fragment.dataStore.canShare() || post.type == "POLL") {
                            true -> View.GONE
                            else -> View.VISIBLE
                        }
                        text3.visibility = if (post.appuser?.gamification?.level.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                        text3.text = post.appuser?.gamification?.level
                        icon.visibility = if (post.appuser?.gamification?.level_image.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                        icon.loadImage(post.appuser?.gamification?.level_image.toString(), ImageView.ScaleType.FIT_CENTER)
                        // Resets the views that the type switch below changes back to their
                        // defaults. Without this, a recycled holder would keep the layout of its
                        // previous post type. frame2 is not reset here, so POLL and unrecognised
                        // types leave it as it was.
                        list.visibility = View.GONE
                        image4.visibility = View.VISIBLE
                        text5.visibility = View.VISIBLE
                        row3.visibility = View.VISIBLE
                        frame.visibility = View.GONE
                        text8.visibility = View.GONE
                        when (post.type) {
                            "IMAGE" -> {
                                frame2.visibility = View.VISIBLE
                                image4.scaleType = ImageView.ScaleType.FIT_CENTER
                                (frame2.layoutParams as ConstraintLayout.LayoutParams).apply {
                                    dimensionRatio = "1:1"
                                }.also {
                                    frame2.layoutParams = it
                                }
                                // Zooming by touch is added only when a fragment is available to
                                // supply the activity.
                                if (fragment != null) {
                                    val activity = fragment.requireActivity()
                                    val tagged = ZoomHandler(activity)
                                    image4.setOnTouchListener(MediaTouchListener(tagged, image4, MediaTouchDefaults.defaultConfig, null))
                                }
                                image4.loadImage(post.image.toString(), ImageView.ScaleType.FIT_CENTER, 2131099703)
                            }
                            "TEXT" -> {
                                frame2.visibility = View.GONE
                            }
                            "VIDEO" -> {
                                frame2.visibility = View.GONE
                            }
                            "FILE" -> {
                                frame2.visibility = View.VISIBLE
                                image4.scaleType = ImageView.ScaleType.CENTER_CROP
                                (frame2.layoutParams as ConstraintLayout.LayoutParams).apply {
                                    dimensionRatio = "16:9"
                                }.also {
                                    frame2.layoutParams = it
                                }
                                image4.loadImageResource(2131231622)
                            }
                            "POLL" -> {
                                list.visibility = View.VISIBLE
                                image4.visibility = View.GONE
                                text5.visibility = View.GONE
                                row3.visibility = View.GONE
                                val postsAdapter = holder.adapter
                                // The poll's loading frame shows only when the outer adapter's
                                // selected equals this post's id.
                                frame.visibility = if ((postsAdapter.selected as Int?) == post.id) View.VISIBLE else View.GONE
                                val votes = post.poll?.votesCount
                                if (votes != null) {
                                    text8.visibility = View.VISIBLE
                                    // The vote total appears only when the poll reports one. The
                                    // reset above hides it otherwise.
                                    text8.text = context.resources.getQuantityString(2131886086, votes, votes)
                                }
                                val poll = post.poll
                                val postId = post.id
                                // Needs both a poll and a post id. Every bind builds a new nested
                                // adapter in mode 1, and post.hasVote becomes its selected value.
                                // That value picks the choice or option row layout.
                                if (poll != null && postId != null) {
                                    val pollAdapter = MultiTypeAdapter(PollResultClickListener(post, 20, holder, postsAdapter), post.hasVote)
                                    list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                                    list.adapter = pollAdapter
                                    // Submits a copy of the results as Any. When result is null,
                                    // null is submitted.
                                    pollAdapter.submitList(poll.result?.toMutableList<Any>())
                                }
                            }
                        }
                        val commentsCount = post.comments_count ?: 0
                        // A count of 1 is written directly. Every other value, including 0 because
                        // showZero is true, goes through formatCount.
                        if (commentsCount == 1) {
                            name.text = "1"
                        } else {
                            name.text = formatCount(commentsCount, showZero = true)
                        }
                        // The comment icon changes only when has_comment is exactly true; null
                        // counts as false.
                        when(post.has_comment == true) {
                            true -> image.setImageResource(2131230948)
                            else -> image.setImageResource(2131230947)
                        }
                        holder.bindLikes(post)
                        /* Call to action */
                        button.visibility = View.INVISIBLE
                        if (post.call_to_action_title.isNullOrEmpty().not() && post.call_to_action_link.isNullOrEmpty().not()) {
                            button.visibility = View.VISIBLE
                            button.text = post.call_to_action_title
                        }
                        // The integer tells PostActionClickListener which control was tapped (0 to
                        // 4 across this bind). Listeners are set again on every bind, so they
                        // always point at the current post.
                        button.setOnClickListener(PostActionClickListener(holder, post, 0))
                    }
                    holder.binding.image7.setOnClickListener(ClickAction(1))
                    holder.binding.image3.setOnClickListener(PostActionClickListener(holder, post, 1))
                    holder.binding.row.setOnClickListener(PostActionClickListener(post, holder, 2))
                    holder.binding.frame2.setOnClickListener(PostActionClickListener(post, holder, 3))
                    holder.binding.row2.setOnClickListener(PostActionClickListener(holder, post, 4))
                }
            }
            3 -> {
                when (holder) {
                    is LessonHolder -> {
                        val lesson = getItem(position) as Lesson
                        val binding = holder.binding
                        // Same first-row divider rule as certificates; both modes inflate
                        // ErrorViewBinding.
                        binding.divider.visibility = if (holder.bindingAdapterPosition > 0) View.VISIBLE else View.GONE
                        binding.title.text = lesson.name
                        val thumb = lesson.thumb
                        val imageCard = binding.card2
                        if (thumb != null && thumb.length != 0) {
                            imageCard.visibility = View.VISIBLE
                            binding.icon.loadImage(lesson.thumb.toString(), placeholderDrawable = 2131231625)
                        } else {
                            imageCard.visibility = View.GONE
                        }
                        (binding.badge as ImageView).setImageResource(com.bumptech.glide.d_2.K(lesson, false))
                        val duration = lesson.formatLessonDuration(holder.itemView.context)
                        val typeLabel = lesson.getLessonTypeLabel(holder.itemView.context)
                        // Joins the type label and duration with " - ", or shows the type label
                        // alone when the duration string is empty.
                        binding.subtitle.text = if (duration.length > 0) typeLabel + " - " + duration else typeLabel
                        // A null percent counts as 0, and the bar is hidden at 0.
                        val percentSeen = lesson.percent_seen ?: 0
                        val progressSeen = binding.progress2 as ProgressBar
                        progressSeen.visibility = if (percentSeen > 0) View.VISIBLE else View.GONE
                        progressSeen.progress = percentSeen
                        // The two LessonClickListener constructors take their arguments in
                        // different orders, one for the card and one for the action button.
                        binding.card.setOnClickListener(LessonClickListener(holder, lesson))
                        val actionBtn = binding.closeButton
                        actionBtn.setOnClickListener(LessonClickListener(lesson, holder))
                        // Compares the lesson id as a string with selected. selectUuid casts items
                        // to Certificate, so in this mode selected has to be set some other way.
                        val isLoading = lesson.id.toString() == (selected as String?)
                        binding.progress1.visibility = if (isLoading) View.VISIBLE else View.GONE
                        actionBtn.visibility = if (!isLoading) View.VISIBLE else View.GONE
                    }
                }
            }
            else -> {
                when (holder) {
                    is TextViewHolder -> {
                        val homeTag = getItem(position) as HomeTag
                        val binding = holder.binding
                        // Tags with a non-null id get a text holder. The listener receives the
                        // tag, the binding, the owner and the holder.
                        binding.root.setOnClickListener(TagClickListener(homeTag, binding, holder.owner, holder))
                        val tagName = binding.tagName
                        tagName.text = homeTag.name
                        // A null isSelected counts as not selected for both the text colour and
                        // the background.
                        val tagSelected = homeTag.isSelected == true
                        tagName.setTextColor(
                            if (tagSelected) ContextColors.getColor(binding.root.context, 2131100095)
                            else ContextColors.getColor(binding.root.context, 2131100094)
                        )
                        tagName.setBackgroundResource(if (homeTag.isSelected == true) 2131230886 else 2131230885)
                    }
                    is BindingViewHolder -> {
                        val homeTag = getItem(position) as HomeTag
                        holder.binding.root.setOnClickListener(TagClickListener(holder.binding, holder.owner, holder, homeTag, 0))
                    }
                }
            }
        }
    }

    /**
     * Switches on this.viewType, the adapter's mode. The viewType parameter, the row type from
     * getItemViewType, is consulted only in modes 1 and 4.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(this.viewType) {
            0 -> {
                val binding = ErrorViewBinding.inflate(LayoutInflater.from(parent.context), parent)
                // The host must be a CertificatesFragment, or the cast throws.
                CertificateHolder(host as CertificatesFragment, binding)
            }
            1 -> {
                val listener = host as PollResultClickListener
                when(viewType) {
                    // Row type 9000 means a vote exists, so choice rows with result bars are
                    // built.
                    9000 -> {
                        val view = LayoutInflater.from(parent.context).inflate(2131558716, parent, false)
                        // Throws a NullPointerException naming the resource of any required child
                        // view that is not found, so a layout missing one fails when the holder is
                        // built, not later.
                        fun missing(id: Int): Nothing =
                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                        val choicePercent = ViewFinder.find(2131362107, view) as ProgressBar? ?: missing(2131362107)
                        val imgVoted = ViewFinder.find(2131362468, view) as AppCompatImageView? ?: missing(2131362468)
                        val description = ViewFinder.find(2131363159, view) as AppCompatTextView? ?: missing(2131363159)
                        val label = ViewFinder.find(2131363165, view) as AppCompatTextView? ?: missing(2131363165)
                        val root = view as MaterialCardView
                        PollChoiceHolder(listener, DownloadsByProductBinding(root, choicePercent, imgVoted, description, label, 10))
                    }
                    else -> {
                        val view = LayoutInflater.from(parent.context).inflate(2131558715, parent, false)
                        val description = ViewFinder.find(2131363159, view) as AppCompatTextView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: ".plus(view.resources.getResourceName(2131363159))
                            )
                        val root = view as ConstraintLayout
                        PollOptionHolder(listener, EmptyStateBinding(14, root, description))
                    }
                }
            }
            2 -> {
                // Looks up every required child of the post layout. Some are only checked to exist
                // and are not passed to the binding; the rest are handed to ListItemDetailBinding
                // in order.
                val view = LayoutInflater.from(parent.context).inflate(2131558684, parent, false)
                fun missing(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                val button1 = ViewFinder.find(2131361845, view) as AppCompatButton? ?: missing(2131361845)
                if (ViewFinder.find(2131361996, view) as MaterialCardView? == null) missing(2131361996)
                if (ViewFinder.find(2131362014, view) as LinearLayout? == null) missing(2131362014)
                val text4 = ViewFinder.find(2131362138, view) as TextView? ?: missing(2131362138)
                val image = ViewFinder.find(2131362140, view) as ImageView? ?: missing(2131362140)
                if (ViewFinder.find(2131362141, view) as LinearLayout? == null) missing(2131362141)
                val text1 = ViewFinder.find(2131362212, view) as TextView? ?: missing(2131362212)
                if (ViewFinder.find(2131362252, view) as LinearLayout? == null) missing(2131362252)
                val label = ViewFinder.find(2131362300, view) as TextView? ?: missing(2131362300)
                val layLoading = ViewFinder.find(2131362507, view) as FrameLayout? ?: missing(2131362507)
                val layPoll = ViewFinder.find(2131362509, view) as ConstraintLayout? ?: missing(2131362509)
                val levelBadge = ViewFinder.find(2131362527, view) as ImageView? ?: missing(2131362527)
                val levelTxt = ViewFinder.find(2131362529, view) as TextView? ?: missing(2131362529)
                val iconImage = ViewFinder.find(2131362534, view) as ImageView? ?: missing(2131362534)
                val countText = ViewFinder.find(2131362535, view) as TextView? ?: missing(2131362535)
                val actionLayout = ViewFinder.find(2131362536, view) as LinearLayout? ?: missing(2131362536)
                val secondIcon = ViewFinder.find(2131362807, view) as ImageView? ?: missing(2131362807)
                if (ViewFinder.find(2131362850, view) as MaterialCardView? == null) missing(2131362850)
                if (ViewFinder.find(2131362851, view) as ConstraintLayout? == null) missing(2131362851)
                val image4 = ViewFinder.find(2131362854, view) as ImageView? ?: missing(2131362854)
                val frame2 = ViewFinder.find(2131362855, view) as FrameLayout? ?: missing(2131362855)
                val recyclerPoll = ViewFinder.find(2131362915, view) as RecyclerView? ?: missing(2131362915)
                val shareBtn = ViewFinder.find(2131362994, view) as LinearLayout? ?: missing(2131362994)
                if (ViewFinder.find(2131363070, view) as LinearLayout? == null) missing(2131363070)
                val text5 = ViewFinder.find(2131363128, view) as TextView? ?: missing(2131363128)
                val userAvatar = ViewFinder.find(2131363181, view) as ImageView? ?: missing(2131363181)
                val name = ViewFinder.find(2131363184, view) as TextView? ?: missing(2131363184)
                val verifiedIcon = ViewFinder.find(2131363188, view) as ImageView? ?: missing(2131363188)
                if (ViewFinder.find(2131363205, view) as ImageView? == null) missing(2131363205)
                val text7 = ViewFinder.find(2131363212, view) as TextView? ?: missing(2131363212)
                val viewsLayout = ViewFinder.find(2131363214, view) as LinearLayout? ?: missing(2131363214)
                val votesCount = ViewFinder.find(2131363218, view) as AppCompatTextView? ?: missing(2131363218)
                val image3 = ViewFinder.find(2131363239, view) as AppCompatImageView? ?: missing(2131363239)
                val root = view as ConstraintLayout
                val binding = ListItemDetailBinding(
                    root, button1, text4, image, text1, label, layLoading, layPoll,
                    levelBadge, levelTxt, iconImage, countText, actionLayout,
                    secondIcon, image4, frame2, recyclerPoll, shareBtn,
                    text5, userAvatar, name, verifiedIcon, text7,
                    viewsLayout, votesCount, image3
                )
                // The holder gets this adapter as well as the fragment. The poll branch of
                // onBindViewHolder reads the outer selected through holder.adapter.
                PostViewHolder2(this, host as PostDetailFragmentV2, binding)
            }
            3 -> {
                val binding = ErrorViewBinding.inflate(LayoutInflater.from(parent.context), parent)
                LessonHolder(host as FavoritesFragment, binding)
            }
            else -> when(viewType) {
                // Row type 3000 belongs to tags with a null id. Their layout root must be an
                // ImageView, or the cast throws.
                3000 -> {
                    val view: View? = LayoutInflater.from(parent.context).inflate(2131558699, parent, false)
                    // The check throws a NullPointerException with message "rootView" before the
                    // cast.
                    if (view == null) {
                        throw NullPointerException("rootView")
                    }
                    BindingViewHolder(this, ImageBinding(view as ImageView))
                }
                else -> {
                    val view: View? = LayoutInflater.from(parent.context).inflate(2131558698, parent, false)
                    if (view == null) {
                        throw NullPointerException("rootView")
                    }
                    val textView = view as TextView
                    TextViewHolder(this, ToolbarBinding(textView, textView))
                }
            }
        }
    }
}
