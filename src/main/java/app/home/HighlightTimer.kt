package app.home

import android.os.CountDownTimer
import androidx.viewpager2.widget.ViewPager2
import com.garreno.app.R
import com.garreno.app.ui.main.home.HomeFragment

/**
 * Auto-scroll of the home highlights: after [interval] ms the pager moves to the next page,
 * wrapping around to the first after the last, and the timer of [fragment] is started again.
 */
class HighlightTimer(interval: Long, private val fragment: HomeFragment) : CountDownTimer(interval, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // With no root view or no pager, the timer ends and is not restarted.
        val viewPager = fragment.rootView?.findViewById<ViewPager2>(R.id.viewPager) ?: return
        val itemCount = viewPager.adapter?.itemCount ?: 0
        val current = viewPager.currentItem
        viewPager.setCurrentItem(if (current < itemCount - 1) current + 1 else 0, true)
        fragment.cancelHighlightTimer()
        fragment.startHighlightTimer()
    }
}
