/*
 * Works out how far the home app bar has collapsed, as a fraction of its scroll range, on every
 * offset change. That fraction starts or stops the fragment's highlight timer, adds or removes the
 * page indicator, shrinks the list's top margin and fades the header views. Nothing happens while
 * the fragment is not added, and the work stops after the timer step if the fragment has no root
 * view.
 */
package app.home

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.core.content.res.ResourcesCompat as ResourceUtils
import app.ui.click.PageIndicatorDecoration
import app.util2.dpToPx
import com.garreno.app.R
import com.garreno.app.ui.main.home.HomeFragment
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class HomeAppBarListener(private val fragment: HomeFragment) : AppBarLayout.OnOffsetChangedListener {

    /**
     * -1 means the range has not been read yet. The range is captured on the first call and reused
     * afterwards, so later changes to the app bar's range are not picked up.
     */
    private var totalScrollRange = -1

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (!fragment.isAdded) return

        if (totalScrollRange == -1) {
            totalScrollRange = appBarLayout?.totalScrollRange ?: 0
        }

        val absOffset = kotlin.math.abs(verticalOffset)
        // For example, an offset of -120 over a range of 400 gives 0.3.
        val percentage = absOffset.toFloat() / totalScrollRange
        // Below this fraction the highlight timer is started; at or above it, the timer is
        // cancelled.
        val threshold = 0.2

        // 1. Control del Timer de Highlight
        if (percentage < threshold) fragment.startHighlightTimer() else fragment.cancelHighlightTimer()

        val binding = fragment.rootView ?: return

        // 2. Control de visibilidad del Indicador (Puntos)
        val viewPager = binding.findViewById<ViewPager2>(R.id.viewPager)
        // The indicator counts as present only if it is the decoration at index 0, which is where
        // it is added and removed.
        val hasDecoration = viewPager?.let { vp ->
            vp.getItemDecorationCount() > 0 &&
                    vp.getItemDecorationAt(0) is PageIndicatorDecoration
        } == true

        if (percentage < 0.5) {
            if (!hasDecoration && viewPager != null) {
                viewPager.addItemDecoration(PageIndicatorDecoration(), 0)
            }
        } else {
            if (hasDecoration && viewPager != null) {
                viewPager.removeItemDecorationAt(0)
            }
        }

        // 3. Animación de márgenes superiores de la lista (Parallax)
        val recyclerView = binding.findViewById<RecyclerView>(R.id.recyclerView)
        val baseTopMarginPx = dpToPx(16)

        val currentTopMargin = if (recyclerView != null) {
            (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        } else {
            baseTopMarginPx
        }

        // The margin shrinks linearly from 16dp to 0 as the bar collapses. At 0.3, a 48px base
        // gives 33px.
        val targetTopMargin = (baseTopMarginPx * (1 - percentage)).toInt()

        // Differences of 1px or less are skipped, so small offset changes do not reassign the
        // layout params.
        if (abs(currentTopMargin - targetTopMargin) > 1) {
            recyclerView?.apply {
                // The list's layout params must be AppBarLayout.LayoutParams, or this cast throws.
                // The left, right and bottom margins are kept as they are.
                val params = layoutParams as AppBarLayout.LayoutParams
                val l = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                val r = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                val b = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                params.setMargins(l, targetTopMargin, r, b)
                layoutParams = params
            }
        }

        // 4. Transparencia (Alphas)
        binding.findViewById<TextView>(R.id.root_big_title)?.alpha =
            minOf(1.0, 2.5 - percentage * ResourceUtils.getFloat(fragment.requireContext().resources, R.dimen.big_home_text_decrement)).toFloat()

        // The small image fades in as the bar collapses, at six times the fraction.
        binding.findViewById<ImageView>(R.id.root_small_img)?.alpha = percentage * 6f

        // Each title's alpha is 2.5 minus the fraction times that title's own dimension, capped at
        // 1. With a dimension of 5, the title stays at 1 up to 0.3 and drops to 0.5 at 0.4.
        binding.findViewById<TextView>(R.id.root_small_title)?.alpha =
            minOf(1.0, 2.5 - percentage * ResourceUtils.getFloat(fragment.requireContext().resources, R.dimen.small_home_text_decrement)).toFloat()

        // The two buttons use the same formula, starting from 2.8 and sharing one dimension.
        binding.findViewById<AppCompatButton>(R.id.btnHistoryTrainings)?.alpha =
            minOf(1.0, 2.8 - percentage * ResourceUtils.getFloat(fragment.requireContext().resources, 2131165486)).toFloat()

        binding.findViewById<AppCompatButton>(R.id.btnSee)?.alpha =
            minOf(1.0, 2.8 - percentage * ResourceUtils.getFloat(fragment.requireContext().resources, 2131165486)).toFloat()
    }
}
