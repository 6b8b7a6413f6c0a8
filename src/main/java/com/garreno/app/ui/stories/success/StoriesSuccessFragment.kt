/*
 * Shows a success screen that slides along the X axis, pulses its icon on every resume and
 * navigates home from its button. The inherited binding field is set in onCreateView and cast back
 * to this screen's binding type wherever views are used.
 */
package com.garreno.app.ui.stories.success

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentStoriesSuccessBinding
import com.google.android.material.transition.MaterialSharedAxis

class StoriesSuccessFragment : BaseFragment() {
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Entering moves forward and returning moves backward along the shared X axis, each over
        // 600 ms.
        enterTransition = getAnimation(true)
        returnTransition = getAnimation(false)
    }

    private fun getAnimation(forward: Boolean): MaterialSharedAxis  {
        return MaterialSharedAxis(MaterialSharedAxis.X, forward).apply {
            duration = 600L
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val successBinding = FragmentStoriesSuccessBinding.inflate(inflater, container, false)
        binding = successBinding
        return successBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentStoriesSuccessBinding).button.setOnClickListener {
            findNavController().navigate(R.id.destination_dream_go_home)
        }
    }

    override fun onResume() {
        super.onResume()
        val icon = (binding as FragmentStoriesSuccessBinding).icon
        // The icon grows to 130% over 500 ms, then the end action shrinks it back to full size
        // over 600 ms, so one pulse takes 1.1 s.
        icon.animate().setDuration(500L).scaleX(1.3f).scaleY(1.3f).withEndAction {
            icon.animate().setDuration(600L).scaleX(1f).scaleY(1f).start()
        }.start()
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
    }
}
