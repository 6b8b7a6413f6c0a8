/*
 * Feeds the Home screen's vertical list of categories and gives each row one of two view types:
 * highlighted categories become a ComposeView that renders RenderHighlight, and all others become
 * a horizontal RecyclerView filled by a ContentListAdapter with lessons or products.
 * onCreateViewHolder inflates the root view that matches getItemViewType, and onBindViewHolder
 * configures that holder again on every bind. The horizontal offset lives in the shared
 * scrollPosition field. Every row's scroll listener writes it, and every bind hands its current
 * value to a ScrollPositionRestorer, so all horizontal rows share one offset. Non-lesson rows also
 * share one view pool.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.OneShotPreDrawListener as D_2
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import app.bindings.ComposeBinding
import app.bindings.EmptyStateBinding
import app.community.callbacks.CommunityScrollListener
import app.ui.adapters.DiffCallback
import app.ui.scroll.ScrollPositionRestorer
import com.garreno.app.R
import com.garreno.persistence.model.HomeCategory

/**
 * Adapter that renders category rows in Home with two strategies:
 * - ComposeView item (highlighted categories),
 * - horizontal RecyclerView (other categories).
 */
class HomeCategoryAdapter(
    val productInteraction: ProductListener?,
    val lessonInteraction: LessonListener,
    val cardWidth: Int,
) : ListAdapter<HomeCategory, RecyclerView.ViewHolder>(
    @Suppress("UNCHECKED_CAST") (DiffCallback(18) as DiffUtil.ItemCallback<HomeCategory>)
) {


    /**
     * Last value reported by a row's CommunityScrollListener, shared by all horizontal rows;
     * starts at 0 and is read on the next bind to restore the row's position.
     */
    var scrollPosition = 0

    /**
     * Shared pool for the product rows.
     */
    val recycledViewPool = RecycledViewPool()

    /**
     * Stable ids by category id + offset.
     */
    override fun getItemId(position: Int) = ((getItem(position).id ?: 0) + 2000).toLong()

    /**
     * Highlighted categories are rendered with ComposeView.
     */
    override fun getItemViewType(position: Int) = if (getItem(position).isHighlightedCategory()) 1 else 2

    /**
     * Binds category payload depending on chosen ViewHolder implementation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = getItem(position)
        // The holder class follows getItemViewType: type 1 is created as ComposeViewHolder and
        // type 2 as RecyclerViewHolder.
        if (holder is ComposeViewHolder) {
            val binding = holder.binding
            val composeView = binding.composeView
            // Compose needs a lifecycle owner in the view tree; one is set from itemView only when
            // the lookup finds none, so an existing owner is never replaced.
            if (composeView.findViewTreeLifecycleOwner() == null) {
                composeView.setViewTreeLifecycleOwner(
                    holder.itemView.findViewTreeLifecycleOwner()
                )
            }
            // setContent replaces the previous composition, so a recycled holder shows the newly
            // bound category.
            composeView.setContent {
                RenderHighlight(category, this@HomeCategoryAdapter, holder)
            }
        } else if (holder is RecyclerViewHolder) {
            // The value is copied at bind time for the restorer, while the lambda below keeps
            // writing later offsets back into the field.
            val scrollPosition = this.scrollPosition
            val onScrolled: (Int) -> Unit = { this.scrollPosition = it }

            val layoutManager =
                LinearLayoutManager(
                    holder.itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            // A new horizontal LinearLayoutManager is attached on every bind, so a recycled row
            // starts from a fresh layout state.
            holder.binding.recycler.layoutManager = layoutManager
            holder.binding.recycler.setHasFixedSize(true)
            holder.binding.recycler.isNestedScrollingEnabled = false
            // The OneShotPreDrawListener imported as D_2 runs the restorer once before the inner
            // list's next draw, after it has laid out its items, and then removes itself.
            D_2.add(
                holder.binding.recycler,
                ScrollPositionRestorer(holder.binding.recycler, holder.binding, scrollPosition)
            )
            val listener = CommunityScrollListener(onScrolled, 3)
            // Clearing first stops a recycled holder from collecting listeners from earlier binds,
            // which would all write scrollPosition.
            holder.binding.recycler.clearOnScrollListeners()
            holder.binding.recycler.addOnScrollListener(listener)

            // Lesson rows use lessonInteraction and stay out of the shared pool; all other rows
            // use productInteraction and the shared recycledViewPool.
            if (category.isLessonType()) {
                holder.binding.recycler.setRecycledViewPool(null)
                holder.binding.recycler.adapter =
                    ContentListAdapter(lessonInteraction, cardWidth).apply {
                        // PREVENT_WHEN_EMPTY delays restoring the inner list's saved state until
                        // the adapter has items.
                        stateRestorationPolicy =
                            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                        setHasStableIds(true)
                        // toList hands the ListAdapter its own list; a null lessons field submits
                        // null, which shows an empty row.
                        submitList(category.lessons?.toList())
                    }
            } else {
                holder.binding.recycler.setRecycledViewPool(recycledViewPool)
                holder.binding.recycler.adapter =
                    ContentListAdapter(productInteraction!!, cardWidth).apply {
                        stateRestorationPolicy =
                            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                        setHasStableIds(true)
                        submitList(category.products?.toList())
                    }
            }
        }
    }

    /**
     * Creates appropriate holder for highlighted or normal categories.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // The inflated root must be a ComposeView, or the cast throws; it serves as both arguments
        // of ComposeBinding.
        1 -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_category_compose, parent, false)
                ?: throw NullPointerException("rootView")
            val composeView = view as ComposeView
            ComposeViewHolder(this, ComposeBinding(composeView, composeView))
        }
        2 -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_horizontal_recyclerview, parent, false)
                ?: throw NullPointerException("rootView")
            // The root of this layout must be a RecyclerView, or the cast throws.
            val recycler = view as RecyclerView
            RecyclerViewHolder(this, EmptyStateBinding(recycler, recycler))
        }
        else -> throw IllegalArgumentException("Invalid view type")
    }
}
