/*
 * Displays one subscription item received through navigation arguments. onCreateView stores the
 * binding that detailBinding casts. onViewCreated then fills its text views from
 * args.subscriptionItem: the name, the status, the subscribed date, a validity line and the
 * product list.
 */
package com.garreno.app.ui.main.profile.my_subscriptions.subscription_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentSubscriptionDetailBinding
import subscriptiondetail.SubscriptionDetailFragmentArgs
import app.util2.formatDate

class SubscriptionDetailFragment : BaseFragment() {

    private val args: SubscriptionDetailFragmentArgs by navArgs()

    val detailBinding: FragmentSubscriptionDetailBinding
        get() = binding as FragmentSubscriptionDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubscriptionDetailBinding.inflate(inflater, container, false)
        return detailBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(detailBinding.toolbarBinding.toolbar, getString(R.string.title_detail))
        detailBinding.dateView.text = args.subscriptionItem.name
        detailBinding.viewsView.text = args.subscriptionItem.status
        detailBinding.dateView.text = args.subscriptionItem.name
        // A null subscribed_at yields null from the safe call, which is replaced by empty
        // text.
        detailBinding.strViewsView.text = "${getString(R.string.subscribed_at)}${args.subscriptionItem.subscribed_at?.formatDate() ?: ""}"
        // A null or empty canceled_at picks the active_until wording, and any other value picks
        // expired_date. Both wordings format validate, and a null validate passes null as the
        // format argument.
        detailBinding.strLikesView.text = if(args.subscriptionItem.canceled_at.isNullOrEmpty())
            getString(R.string.active_until, args.subscriptionItem.validate?.formatDate())
        else
            getString(R.string.expired_date, args.subscriptionItem.validate?.formatDate())
        // Each product gets a trailing newline, so products ["A", "B"] become "A\nB\n". A null or
        // empty list leaves the text empty.
        var products = ""
        args.subscriptionItem.products?.forEach {
            products += "$it\n"
        }
        detailBinding.strSharesView.text = products
    }

}
