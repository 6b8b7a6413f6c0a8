package com.garreno.app.ui.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.TermsFragmentBinding

/**
 * Shows the terms of use page named by the configs.
 */
class TermsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TermsFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val terms = getSessionState().getConfigs()?.terms
        if (!terms.isNullOrEmpty()) {
            (binding as TermsFragmentBinding).webView.loadUrl(terms)
        }
    }
}
