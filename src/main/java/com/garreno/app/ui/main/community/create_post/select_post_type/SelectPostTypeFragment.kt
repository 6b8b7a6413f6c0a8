/*
 * Shows a screen that offers three post types and hands each choice to a PostTypeClickListener
 * built with this fragment and an index of 0, 1 or 2. The community tag is read once in onCreate
 * from the fragment's arguments, falling back to the navigation args when nothing is found there.
 * onCreateView stores the inflated binding in the base class field, and onViewCreated later casts
 * that field back to FragmentSelectPostTypeBinding, so onCreateView must run first.
 */
package com.garreno.app.ui.main.community.create_post.select_post_type

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentSelectPostTypeBinding
import com.garreno.persistence.model.CommunityTag
import app.ui.adapters.IntentParcelables
import app.selectpost.PostTypeClickListener
import app.selectpost.SelectPostTypeFragmentArgs

class SelectPostTypeFragment :
    BaseFragment() {
    private val args: SelectPostTypeFragmentArgs by navArgs()
    var postType: String? = null
    var communityTag: CommunityTag? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null, or the read gives null, the elvis operator takes
        // args.selectedTag instead. On older releases the as? cast also gives null for a stored
        // value that is not a CommunityTag, so that case falls back too.
        communityTag =
            arguments?.let {
                return@let if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    IntentParcelables.getParcelable(it) as CommunityTag?
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("CommunityTag") as? CommunityTag
                }
            } ?: args.selectedTag
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val fragmentBinding = FragmentSelectPostTypeBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentSelectPostTypeBinding).appBar.toolbar.let { setupToolbar(it, getString(R.string.select_post_type_text)) }
        (binding as FragmentSelectPostTypeBinding).firstTypeLayout.setOnClickListener(PostTypeClickListener(this, 0))
        (binding as FragmentSelectPostTypeBinding).secondTypeLayout.setOnClickListener(PostTypeClickListener(this, 1))
        (binding as FragmentSelectPostTypeBinding).thirdTypeLayout.setOnClickListener(PostTypeClickListener(this, 2))
    }
}
