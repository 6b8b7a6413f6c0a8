/*
 * Shows a success screen built from the button_bar layout, which slides in and out along the
 * horizontal shared axis. onCreateView binds the layout into ButtonBarBinding and stores it in the
 * inherited binding field. onResume and onViewCreated cast that field back to reach the icon and
 * the button, so onCreateView must have succeeded first. Each resume pulses the icon. The button
 * switches the parent's bottom navigation to the home tab and then triggers the community menu
 * item.
 */
package com.garreno.app.ui.main.community.sucess

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewFinder as ViewLookup
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialSharedAxis
import app.databinding.ButtonBarBinding

class PostSuccessFragment : BaseFragment() {

    /**
     * This handler runs on the main thread. All of its pending callbacks and messages are cleared
     * in onStop.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The X-axis transition runs forward on entry and backward on return, 600 ms each.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
            duration = 600
        }

        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
            duration = 600
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.button_bar, container, false)
        // Binds the required child views; the first missing one is reported by its resource name
        var missingId = 2131362378
        val button = ViewLookup.findChildView(2131362378, view) as MaterialButton?
        if (button != null) {
            missingId = 2131363072
            val icon = ViewLookup.findChildView(2131363072, view) as ImageView?
            if (icon != null) {
                missingId = 2131363133
                // This text view only has to exist; ButtonBarBinding is built without it.
                if ((ViewLookup.findChildView(2131363133, view) as TextView?) != null) {
                    val binding = ButtonBarBinding(icon, view as ConstraintLayout, button)
                    // Stored in binding so that onResume and onViewCreated can cast it back to
                    // ButtonBarBinding.
                    this.binding = binding
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        (binding as ButtonBarBinding).actionIcon.run {
            animate()
                .setDuration(500)
                .scaleX(1.3f)
                .scaleY(1.3f)
                .withEndAction {
                    animate().setDuration(500).scaleX(1f).scaleY(1f).start()
                }.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Passing null removes every callback and message still queued on this handler.
        handler.removeCallbacksAndMessages(null)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ButtonBarBinding).let {
            it.actionButton.setOnClickListener {

                // The !! throws NullPointerException if getParentMainFragment() returns null when
                // the button is tapped.
                getParentMainFragment()!!.getMainBinding().let {
                    it.bottomNavigation.selectedItemId = R.id.homeFragment
                    // Posting defers the community action to a later pass of the bottom
                    // navigation's message queue, after the home tab selection has been set.
                    it.bottomNavigation.post { it.bottomNavigation.menu.performIdentifierAction(R.id.communityFragment2, 0) }
                }

            }
        }
    }

}
