/*
 * Fades the primary image in on the first resume of each fragment instance, and cancels that
 * animation on later resumes and on every stop. Each stop also resets the status bar color from a
 * resource. Each of the two images gets a window-insets listener once the view exists.
 * continueAuth either pops back to an earlier entry or navigates with a fixed action.
 */
package com.garreno.app.ui.auth

import actions.PostClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import authargs.AuthFragmentArgs
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentAuthBinding
import androidx.core.content.ContextCompat as ContextColors
import files.FileExtensionUtils
import app.ui.listeners.CompositeCallbacks
import androidx.navigation.ActionOnlyNavDirections as ErrorMessage
import res.ResourceUtils

/**
 * A [BaseFragment] that fades in its image on the first resume and then either pops back or navigates on.
 */
class AuthFragment : BaseFragment() {

    private val args by navArgs<AuthFragmentArgs>()

    /**
     * A plain field that is not written to any bundle here, so each new instance of the fragment
     * fades the image in again.
     */
    private var animationPlayed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FileExtensionUtils.setUp(this)
        setSharedAxisYTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentAuthBinding.bind(inflater.inflate(2131558501, container, false))
            .also {
                binding = it
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(
            authBinding().primaryImage,
            CompositeCallbacks(2)
        )
        ViewCompat.setOnApplyWindowInsetsListener(
            authBinding().secondaryImage,
            CompositeCallbacks(3)
        )
    }

    override fun onResume() {
        super.onResume()

        FileExtensionUtils.setUp(this)

        // Later resumes of this instance only clear the animation, so the fade never repeats.
        if (animationPlayed) {
            clearAnimation()
        } else {
            animationPlayed = true

            val duration = ResourceUtils.readInt(
                requireContext().resources,
                2131165267
            ).toLong()
            // Only zero matters here: a duration of 300 gives a 500 ms delay and then a 300 ms
            // fade, while 0 starts at once with no visible fade.
            val startDelay = if (duration != 0L) {
                500L
            } else {
                0L
            }

            authBinding().primaryImage.animate()
                .setStartDelay(startDelay)
                .setDuration(
                    ResourceUtils.readInt(
                        requireContext().resources,
                        2131165267
                    ).toLong()
                )
                .withStartAction(PostClickListener(this, 8))
                .alpha(1F)
                .start()
        }
    }

    override fun onStop() {
        clearAnimation()

        super.onStop()

        requireActivity().getWindow().statusBarColor = ContextColors.getColor(
            requireContext(),
            2131099956
        )
    }

    fun clearAnimation() {
        // Failures reaching the binding or the image are swallowed, so onResume and onStop never
        // fail here.
        try {
            authBinding().primaryImage.animation?.cancel()
            authBinding().primaryImage.clearAnimation()
        } catch (_: Exception) {
        }
    }

    /**
     * The cast only works after onCreateView has stored the binding.
     */
    fun authBinding(): FragmentAuthBinding = binding as FragmentAuthBinding

    fun continueAuth() {
        // Returns to an earlier back-stack entry when one exists; the action below is used only
        // when nothing sits beneath this screen.
        if (hasPreviousEntry()) {
            getNavController().popBackStack()
            return
        }

        navigateSafely(
            this, getNavController(),
            ErrorMessage(2131361851)
        )
    }

    fun hasPreviousEntry(): Boolean = getNavController().previousBackStackEntry != null
}
