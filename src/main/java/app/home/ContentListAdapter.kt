/*
 * Shows either lessons or products in a RecyclerView, and which one is fixed by the listener the
 * adapter is built with. onCreateViewHolder inflates the matching item layout, looks up each
 * required child view and wraps them in a binding and a holder that keep the listener.
 * onBindViewHolder reads the item at the position and fills texts, colours, icons and progress. It
 * also sizes the card from sizeFactor and a per-layout item count, and posts image loading to the
 * card. Every item in the current list must be of the mode's type, or the casts throw
 * ClassCastException.
 */
package app.home

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ContextColors
import inflation.ViewInflation
import app.common.LessonItemBinding
import kotlin.math.roundToInt
import app.bindings.CustomButtonBinding
import androidx.core.content.res.ResourcesCompat as ResourceUtils
import app.runnables.BindRunnable
import app.ui.adapters.DiffCallback
import app.ui.click.SwitchClickListener
import app.util2.dpToPx
import app.util2.formatLessonDuration
import app.util2.getLessonTypeLabel
import app.util2.loadImage
import views.ViewFinder as ViewLookup
import com.bumptech.glide.d_2
import com.garreno.app.R
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Product
import com.google.android.material.card.MaterialCardView

/**
 * viewType is 0 for lessons and 1 for products. callback is kept untyped and cast back to its
 * listener type in onCreateViewHolder. That cast holds because each public constructor pairs the
 * mode with its own listener type.
 */
class ContentListAdapter private constructor(
    private val viewType: Int,
    private val callback: Any,
    private val sizeFactor: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    DiffCallback(
        when (viewType) {
            0 -> 15
            else -> 17
        }
    )
) {
    constructor(
        callback: LessonListener,
        sizeFactor: Int
    ) : this(0, callback, sizeFactor)

    constructor(
        callback: ProductListener,
        sizeFactor: Int
    ) : this(1, callback, sizeFactor)

    // Offsets the item's id by 4000 for lessons and 3000 for products, and a null id counts as 0.
    // A lesson with id 12 gives 4012, and every lesson without an id gives the same 4000.
    override fun getItemId(position: Int): Long = when (viewType) {
        0 -> (((currentList[position] as Lesson).id ?: 0) + 4_000).toLong()
        else -> (((currentList[position] as Product).id ?: 0) + 3_000).toLong()
    }

    // Returns a layout resource id that is the same for every position, so the list has a single
    // view type. onCreateViewHolder ignores its viewType argument and switches on the adapter's
    // mode instead.
    override fun getItemViewType(position: Int) : Int = when (viewType) {
        0 -> R.layout.lesson_item
        else -> R.layout.product_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // Each lookup below runs only if the previous one found its view. missingId is
                // advanced just before each lookup, so the exception at the end names the first
                // required child that is absent.
                val view = ViewInflation.inflate(parent, R.layout.lesson_item, parent, false)
                // Id reported when a required child view is missing
                var missingId = 2131362059
                val card = ViewLookup.findChildViewById(2131362059, view) as MaterialCardView?
                if (card != null) {
                    missingId = 2131362104
                    val checkIcon = ViewLookup.findChildViewById(2131362104, view) as ImageView?
                    if (checkIcon != null) {
                        missingId = 2131362461
                        val iconView = ViewLookup.findChildViewById(2131362461, view) as ImageView?
                        if (iconView != null) {
                            missingId = 2131362885
                            val progressSeen = ViewLookup.findChildViewById(2131362885, view) as ProgressBar?
                            if (progressSeen != null) {
                                missingId = 2131363053
                                val statusIcon = ViewLookup.findChildViewById(2131363053, view) as ImageView?
                                if (statusIcon != null) {
                                    missingId = 2131363069
                                    val subtitle = ViewLookup.findChildViewById(2131363069, view) as TextView?
                                    if (subtitle != null) {
                                        missingId = 2131363070
                                        // This child is only checked for presence; it is not
                                        // passed to the binding.
                                        if ((ViewLookup.findChildViewById(2131363070, view) as LinearLayoutCompat?) != null) {
                                            missingId = 2131363129
                                            val title = ViewLookup.findChildViewById(2131363129, view) as TextView?
                                            if (title != null) {
                                                val binding = LessonItemBinding(
                                                    view as ConstraintLayout, card, checkIcon, iconView,
                                                    progressSeen, statusIcon, subtitle, title, 1
                                                )
                                                // The adapter passed here is read back in
                                                // onBindViewHolder as holder.owner to get
                                                // sizeFactor.
                                                return LessonItemViewHolder(this, callback as LessonListener, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // Product items need only the card, the icon and the no-access mask, and the same
                // fail-fast chain of lookups applies.
                val view = ViewInflation.inflate(parent, R.layout.product_item, parent, false)
                // Id reported when a required child view is missing
                var missingId = 2131362059
                val card = ViewLookup.findChildViewById(2131362059, view) as MaterialCardView?
                if (card != null) {
                    missingId = 2131362461
                    val iconView = ViewLookup.findChildViewById(2131362461, view) as ImageView?
                    if (iconView != null) {
                        missingId = 2131362763
                        val noAccessMask = ViewLookup.findChildViewById(2131362763, view) as ImageView?
                        if (noAccessMask != null) {
                            val binding = CustomButtonBinding(view as ConstraintLayout, card, iconView, noAccessMask, 11)
                            return ProductViewHolder(this, callback as ProductListener, binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    // Binds only when the holder's class matches the mode. Any other holder is left untouched,
    // with no error.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (viewType) {
            0 -> when (holder) {
                is LessonItemViewHolder -> {
                    val lesson = getItem(position) as Lesson
                    // A click anywhere on the row goes to SwitchClickListener with code 4, the
                    // holder and this lesson. Product cards use code 5 below.
                    val binding = holder.binding
                    (binding.root as ConstraintLayout).setOnClickListener(
                        SwitchClickListener(
                            4,
                            holder,
                            lesson
                        )
                    )
                    // The card width is sizeFactor divided by the numActiveLineItems dimension,
                    // capped at 280dp. For example, sizeFactor 1080 and 2.5 items give 432; where
                    // 280dp is 840px, the width stays 432.
                    val factor =
                        holder.owner.sizeFactor / ResourceUtils.getFloat(holder.itemView.context.resources, R.dimen.numActiveLineItems)
                    val card = binding.card as MaterialCardView
                    (card.layoutParams as ConstraintLayout.LayoutParams).apply {
                        matchConstraintMaxHeight = 0
                        // A height of 0 with no maximum height makes the card's height come from
                        // its ConstraintLayout constraints.
                        height = dpToPx(0)
                        width = minOf(factor.roundToInt(), dpToPx(280))
                    }.also { card.layoutParams = it }
                    // The image load is posted to the card, so it runs after this bind returns,
                    // with the new layout params already set.
                    card.post { loadImage(binding.iconView as ImageView, lesson.thumb.toString(), placeholder = 2131231629) }

                    lesson.name.apply {
                        (binding.title as TextView).text = this
                    }
                    val duration = lesson.formatLessonDuration(holder.itemView.context)
                    val typeLabel = lesson.getLessonTypeLabel(holder.itemView.context)
                    // The type label and the duration are joined with " - " only when a duration
                    // exists. An empty duration leaves just the type label.
                    val subtitleLabel = when {
                        duration.isNotEmpty() -> typeLabel + " - " + duration
                        else -> typeLabel
                    }

                    // Waiting lessons show the title and subtitle in gold. Other lessons use the
                    // normal title colour and the muted subtitle colour.
                    binding.apply {
                        (subtitle as TextView).text = subtitleLabel
                    }
                    (binding.root as ConstraintLayout).apply {
                        (binding.title as TextView).setTextColor(ContextColors.getColor(context, if (lesson.isWaiting) R.color.gold else R.color.surf_400))
                        (binding.subtitle as TextView).setTextColor(ContextColors.getColor(context, if (lesson.isWaiting) R.color.gold else R.color.text_muted))
                    }

                    // A null percent_seen counts as 0, which hides the progress bar. Any positive
                    // value shows the bar at that progress.
                    val percent = lesson.percent_seen ?: 0
                    binding.apply {
                        (progressSeen as ProgressBar).visibility =  if (percent > 0) View.VISIBLE else View.GONE
                        (progressSeen as ProgressBar).progress = percent
                    }
                    binding.apply {
                        (statusIcon as ImageView).isVisible = d_2.M(lesson)
                        (statusIcon as ImageView).setImageResource(d_2.H(lesson))
                        }
                    // The check icon appears only when lesson_seen is exactly true; null and false
                    // both hide it.
                    binding.apply{
                        (checkIcon as ImageView).isVisible = lesson.lesson_seen == true
                    }
                }
            }

            else -> when (holder) {
                is ProductViewHolder -> {
                    val product = getItem(position) as Product
                    // The no-access mask shows when can_access is false or null and the holder's
                    // listener has a non-empty title. A null listener hides the mask.
                    val binding = holder.binding
                    (binding.card as MaterialCardView).setOnClickListener(
                        SwitchClickListener(
                            5,
                            holder,
                            product
                        )
                    )
                    (binding.noAccessMask as ImageView).isVisible =
                        product.can_access != true && !holder.listener?.title.isNullOrEmpty()
                    // Uses the same width rule as lessons, but divided by numActiveButtonItems,
                    // and the cap depends on mediumContentList.
                    val factor =
                        holder.owner.sizeFactor / ResourceUtils.getFloat(holder.itemView.context.resources, R.dimen.numActiveButtonItems)
                    val card = binding.card as MaterialCardView

                    (card.layoutParams as ConstraintLayout.LayoutParams).apply {
                        val context = (binding.root as ConstraintLayout).context
                        val typedValue = TypedValue()
                        // mediumContentList is resolved as a string and must hold one, or the !!
                        // below throws NullPointerException.
                        context.resources.getValue(
                            R.dimen.mediumContentList,
                            typedValue, true
                        )
                        // The string is read as two numbers separated by a colon. Any part that is
                        // not an integer counts as 0.
                        val uh = typedValue.string!!.split(":")
                        if (uh.size > 1) {
                            // When the second number is larger, as in "3:4", the card is capped at
                            // 160dp wide and 250dp tall. "16:9", an equal pair or a string with no
                            // colon all fall to the 280dp width with no height cap.
                            if ((uh[1].toIntOrNull() ?: 0) > (uh[0].toIntOrNull() ?: 0)) {
                                height = dpToPx(0)
                                width =
                                    minOf(factor.roundToInt(), dpToPx(160))
                                matchConstraintMaxHeight = dpToPx(250)
                            } else {
                                matchConstraintMaxHeight = 0
                                height = dpToPx(0)
                                width =
                                    minOf(factor.roundToInt(), dpToPx(280))
                            }
                        } else {
                            matchConstraintMaxHeight = 0
                            height = dpToPx(0)
                            width =
                                minOf(factor.roundToInt(), dpToPx(280))
                        }

                    }.also { card.layoutParams = it }
                    // The rest of the product binding runs later, through BindRunnable posted to
                    // the card after its layout params are set.
                    card.post(BindRunnable(binding, 23, product, holder))
                }
            }
        }
    }
}
