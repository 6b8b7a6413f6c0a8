package app.ui.fragment

import android.view.View

/**
 * A click listener that takes the tap and does nothing with it, so the tap is not passed on to the
 * views beneath. [kind] tells the places apart that use it.
 */
class ClickAction(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Taking the tap is the whole job.
    }
}
