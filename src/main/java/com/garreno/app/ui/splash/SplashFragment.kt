/*
 * Runs a splash screen that fades its first icon in and then hands control to a runnable when the
 * fade finishes. onCreate prepares the splash and sets vertical shared-axis transitions.
 * onCreateView checks both icons before storing the binding, and the later callbacks reach it
 * through requireBinding. onStop cancels pending handler messages and every icon animation, then
 * resets both icons to transparent, so each onResume starts the fade again from alpha 0.
 */
package com.garreno.app.ui.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.SplashFragmentBinding
import com.google.android.material.transition.MaterialSharedAxis
import app.ui.listeners.CompositeCallbacks
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.splash.SplashRunnable
import app.splash.SplashViewModel
import utils.FileExtensionUtils
import views.ViewFinder as ViewLookup

class SplashFragment : BaseFragment() {

    private val viewModel: SplashViewModel by viewModel()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Throws ClassCastException if called before onCreateView has stored a SplashFragmentBinding.
     */
    fun requireBinding(): SplashFragmentBinding = binding as SplashFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FileExtensionUtils.prepareSplashScreen(this)
        // Material Shared Axis on the Y axis
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true).apply { duration = 600 }
        // Enter plays forward and return plays backward, each over 600 ms.
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false).apply { duration = 600 }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.splash_fragment, container, false)
        // Binds the views by hand and reports the first required view that is missing
        var missingId = R.id.icon_one
        val iconOne = ViewLookup.findChildViewById(R.id.icon_one, v) as ImageView?
        if (iconOne != null) {
            // missingId advances before icon_two is looked up, so the error names whichever
            // required view was missing first.
            missingId = R.id.icon_two
            val iconTwo = ViewLookup.findChildViewById(R.id.icon_two, v) as ImageView?
            if (iconTwo != null) {
                binding = SplashFragmentBinding(v as CoordinatorLayout, iconOne, iconTwo)
                return requireBinding().root
            }
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Window insets for the first icon are delivered to this listener.
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding().iconOne, CompositeCallbacks(12))
    }

    override fun onResume() {
        super.onResume()
        // The 300 ms delay plus 700 ms duration means the end action runs about 1000 ms after
        // resuming. It runs only if the fade ends normally, not when it is cancelled.
        requireBinding().iconOne.animate().setStartDelay(300).apply {
            alpha(1f)
            duration = 700
            withEndAction(SplashRunnable(this@SplashFragment, 0))
        }
    }

    override fun onStop() {
        super.onStop()
        // A null token removes every pending callback and message from this main-thread handler.
        handler.removeCallbacksAndMessages(null)
        requireBinding().iconOne.clearAnimation()
        // Cancelling the property animator also prevents its end action from firing after the
        // screen has stopped.
        requireBinding().iconOne.animate().cancel()
        requireBinding().iconOne.animation?.cancel()
        requireBinding().iconTwo.clearAnimation()
        requireBinding().iconTwo.animate().cancel()
        requireBinding().iconTwo.animation?.cancel()
        // Back at alpha 0, the next onResume fades the icon in again from fully transparent.
        requireBinding().iconOne.alpha = 0f
        requireBinding().iconTwo.alpha = 0f
    }
}
