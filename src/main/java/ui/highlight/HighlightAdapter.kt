/*
 * Turns a list of Highlight items into RecyclerView rows, each with a title, subtitle, cover image
 * and two buttons. Every row uses one layout, chosen by itemViewType: onCreateViewHolder inflates
 * it, checks that each required child view exists and wraps the views in one of the two holder
 * types. Binding fills the views and wires both buttons to HighlightClickListener. Attach, detach
 * and recycle start or cancel the first button's animation through the holder, driven by the
 * item's blink_button flag.
 */
package ui.highlight

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.ItemHighlightBinding
import kotlin.Function1 as Callback2
import com.garreno.persistence.model.Highlight
import com.google.android.material.button.MaterialButton
import app.util2.loadImage
import inflation.ViewInflation
import views.ViewFinder as ChildViews

/**
 * diffCallback decides which items and contents ListAdapter treats as unchanged when a new list is
 * submitted.
 */
class HighlightAdapter(diffCallback: DiffUtil.ItemCallback<Highlight>) :
    ListAdapter<Highlight, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Optional callbacks taking a Highlight; both are null until assigned.
     */
    var itemClickListener: Callback2<Highlight, Any?>? = null
    var buttonClickListener: Callback2<Highlight, Any?>? = null

    /**
     * Layout resource used for every row; left at 0 it selects the CoordinatorLayout layout in
     * onCreateViewHolder.
     */
    @LayoutRes
    var itemViewType: Int = 0

    /**
     * Returns the same value for every position, so all rows share one view type and one holder
     * pool.
     */
    override fun getItemViewType(position: Int): Int {
        return itemViewType
    }

    /**
     * Inflates the layout for viewType, then looks up seven child views by id in a fixed order;
     * the first null result ends the chain and its id goes into the exception. A LinearLayout and
     * one ImageView are only checked for presence and are not kept in the binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Id of the required child view that could not be found
        var missingId = 2131362180
        // Only this exact layout id builds a ConstraintHighlightHolder; any other viewType,
        // including the default 0, falls through to the CoordinatorLayout layout below.
        if (viewType == 2131558693) {
            val view = ViewInflation.inflate(parent, 2131558693, parent, false)
            val firstButton = ChildViews.findChildViewById(2131362173, view) as MaterialButton?
            if (firstButton != null) {
                if (ChildViews.findChildViewById(2131362174, view) as LinearLayout? != null) {
                    val coverImg = ChildViews.findChildViewById(2131362175, view) as ImageView?
                    if (coverImg != null) {
                        if (ChildViews.findChildViewById(2131362177, view) as ImageView? != null) {
                            val lastButton = ChildViews.findChildViewById(2131362178, view) as MaterialButton?
                            if (lastButton != null) {
                                val subtitle = ChildViews.findChildViewById(2131362179, view) as TextView?
                                if (subtitle != null) {
                                    val title = ChildViews.findChildViewById(2131362180, view) as TextView?
                                    if (title != null) {
                                        // The root cast must match this layout, since the holder
                                        // casts the root again and the adapter later casts both
                                        // buttons to MaterialButton.
                                        val binding = ItemHighlightBinding(
                                            view as ConstraintLayout, firstButton, coverImg,
                                            lastButton, subtitle, title
                                        )
                                        return ConstraintHighlightHolder(this, binding)
                                    }
                                } else {
                                    missingId = 2131362179
                                }
                            } else {
                                missingId = 2131362178
                            }
                        } else {
                            missingId = 2131362177
                        }
                    } else {
                        missingId = 2131362175
                    }
                } else {
                    missingId = 2131362174
                }
            } else {
                missingId = 2131362173
            }
            // Reached only when a lookup failed; the id is turned into its resource name for the
            // message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Same chain as above for the other layout, with a CoordinatorLayout root, AppCompatButton
        // buttons and the same ids.
        val view = ViewInflation.inflate(parent, 2131558692, parent, false)
        val firstButton = ChildViews.findChildViewById(2131362173, view) as AppCompatButton?
        if (firstButton != null) {
            if (ChildViews.findChildViewById(2131362174, view) as LinearLayout? != null) {
                val coverImg = ChildViews.findChildViewById(2131362175, view) as ImageView?
                if (coverImg != null) {
                    if (ChildViews.findChildViewById(2131362177, view) as ImageView? != null) {
                        val lastButton = ChildViews.findChildViewById(2131362178, view) as AppCompatButton?
                        if (lastButton != null) {
                            val subtitle = ChildViews.findChildViewById(2131362179, view) as TextView?
                            if (subtitle != null) {
                                val title = ChildViews.findChildViewById(2131362180, view) as TextView?
                                if (title != null) {
                                    val binding = ItemHighlightBinding(
                                        view as CoordinatorLayout, firstButton, coverImg,
                                        lastButton, subtitle, title
                                    )
                                    return CoordinatorHighlightHolder(this, binding)
                                }
                            } else {
                                missingId = 2131362179
                            }
                        } else {
                            missingId = 2131362178
                        }
                    } else {
                        missingId = 2131362177
                    }
                } else {
                    missingId = 2131362175
                }
            } else {
                missingId = 2131362174
            }
        } else {
            missingId = 2131362173
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Fills a holder from the item at position; holders of any other type are left untouched.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is CoordinatorHighlightHolder) {
            // The subtitle is hidden when null or empty so it takes no space; the cover image
            // loads with a fixed placeholder drawable.
            val item = getItem(position)
            val binding = viewHolder.binding
            (binding.title as TextView).text = item.title
            (binding.subtitle as TextView).text = item.subtitle
            (binding.subtitle as TextView).visibility =
                if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            (binding.coverImg as ImageView).loadImage(
                item.image_mobile.toString(), placeholderDrawable = 2131231624
            )

            // A button is hidden when the item has no such button or its caption is null or empty;
            // first_button = null gives text1 = null and GONE.
            val text1 = item.first_button?.cta_caption
            (binding.firstButton as AppCompatButton).text = text1
            (binding.firstButton as AppCompatButton).visibility =
                if (text1.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Both buttons get a fresh HighlightClickListener on every bind, holding the adapter,
            // this item and an integer: 0 and 1 in this layout, 2 and 3 in the ConstraintLayout
            // one.
            val text2 = item.last_button?.cta_caption
            (binding.lastButton as AppCompatButton).text = text2
            (binding.lastButton as AppCompatButton).visibility =
                if (text2.isNullOrEmpty()) View.GONE else View.VISIBLE
            (binding.firstButton as AppCompatButton).setOnClickListener(
                HighlightClickListener(viewHolder.adapter, item, 0)
            )
            (binding.lastButton as AppCompatButton).setOnClickListener(
                HighlightClickListener(viewHolder.adapter, item, 1)
            )
        } else if (viewHolder is ConstraintHighlightHolder) {
            // Same binding as the CoordinatorLayout branch, with MaterialButton casts and listener
            // integers 2 and 3.
            val item = getItem(position)
            val binding = viewHolder.binding
            (binding.title as TextView).text = item.title
            (binding.subtitle as TextView).text = item.subtitle
            (binding.subtitle as TextView).visibility =
                if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            (binding.coverImg as ImageView).loadImage(
                item.image_mobile.toString(), placeholderDrawable = 2131231624
            )
            val text1 = item.first_button?.cta_caption
            (binding.firstButton as MaterialButton).text = text1
            (binding.firstButton as MaterialButton).visibility =
                if (text1.isNullOrEmpty()) View.GONE else View.VISIBLE
            val text2 = item.last_button?.cta_caption
            (binding.lastButton as MaterialButton).text = text2
            (binding.lastButton as MaterialButton).visibility =
                if (text2.isNullOrEmpty()) View.GONE else View.VISIBLE
            (binding.firstButton as MaterialButton).setOnClickListener(
                HighlightClickListener(viewHolder.adapter, item, 2)
            )
            (binding.lastButton as MaterialButton).setOnClickListener(
                HighlightClickListener(viewHolder.adapter, item, 3)
            )
        }
    }

    /**
     * Runs each time a row comes on screen, so the animation state follows the item bound at that
     * moment.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A holder with no adapter position, such as one whose item was just removed, has no item
        // to read, and getItem with NO_POSITION (-1) would throw.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        if (holder is CoordinatorHighlightHolder) {
            val item = getItem(holder.bindingAdapterPosition)
            // A null blink_button counts as false, which cancels any running animation.
            val animationEnable = item.blink_button ?: false
            // After the animation step, title, subtitle and both buttons are set back to full
            // opacity on every attach that reaches this branch.
            val binding = holder.binding
            // Starting is skipped while the animation is still running, so repeated attaches do
            // not restart it from the beginning; a finished one is cleared from the button and
            // started again.
            if (animationEnable) {
                // Restart only when the animation is not already running
                if (!holder.animation.hasStarted() || holder.animation.hasEnded()) {
                    (binding.firstButton as AppCompatButton).clearAnimation()
                    val animation = holder.animation
                    (binding.firstButton as AppCompatButton).startAnimation(animation)
                }
            } else {
                CoordinatorHighlightHolder.cancelAnimation(holder)
            }
            (binding.title as TextView).alpha = 1f
            (binding.subtitle as TextView).alpha = 1f
            (binding.firstButton as AppCompatButton).alpha = 1f
            (binding.lastButton as AppCompatButton).alpha = 1f
        } else if (holder is ConstraintHighlightHolder) {
            // Mirrors the CoordinatorLayout branch with MaterialButton casts.
            val item = getItem(holder.bindingAdapterPosition)
            val animationEnable = item.blink_button ?: false
            val binding = holder.binding
            if (animationEnable) {
                // Restart only when the animation is not already running
                if (!holder.animation.hasStarted() || holder.animation.hasEnded()) {
                    (binding.firstButton as MaterialButton).clearAnimation()
                    val animation = holder.animation
                    (binding.firstButton as MaterialButton).startAnimation(animation)
                }
            } else {
                ConstraintHighlightHolder.cancelAnimation(holder)
            }
            (binding.title as TextView).alpha = 1f
            (binding.subtitle as TextView).alpha = 1f
            (binding.firstButton as MaterialButton).alpha = 1f
            (binding.lastButton as MaterialButton).alpha = 1f
        }
    }

    /**
     * Cancels on leaving the window so the animation does not keep running off screen; the next
     * attach decides again whether to start it.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is CoordinatorHighlightHolder) {
            CoordinatorHighlightHolder.cancelAnimation(holder)
        } else if (holder is ConstraintHighlightHolder) {
            ConstraintHighlightHolder.cancelAnimation(holder)
        }
    }

    /**
     * Cancelling again on recycle clears the holder before it is rebound to another item, which
     * may have blink_button false or null.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CoordinatorHighlightHolder) {
            CoordinatorHighlightHolder.cancelAnimation(holder)
        } else if (holder is ConstraintHighlightHolder) {
            ConstraintHighlightHolder.cancelAnimation(holder)
        }
    }
}
