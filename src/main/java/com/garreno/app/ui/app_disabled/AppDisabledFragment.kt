/*
 * Shows a screen whose title is the message passed in its navigation arguments. It inflates its
 * own layout and handles back presses through a callback tied to its view.
 */
package com.garreno.app.ui.app_disabled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.nav.BackPressedCallback
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.AppdisabledFragmentBinding
import disabledargs.AppDisabledFragmentArgs

class AppDisabledFragment : BaseFragment() {

    private val args by navArgs<AppDisabledFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = AppdisabledFragmentBinding
        .bind(inflater.inflate(2131558433, container, false))
        .also {
            // Stored in the base class field so onViewCreated can cast it back to set the title.
            binding = it
        }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and each recreated view registers its own.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressedCallback(this, 11)
        )

        (binding as AppdisabledFragmentBinding).titleView.text = args.message
    }
}
