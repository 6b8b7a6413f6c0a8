// Build scaffolding (not shipped): stands for BaseCommunityFragment until the real one compiles;
// app.nav.StoriesPreviewSupplier reads these members.
package com.garreno.app.ui.main.community

import app.community.callbacks.CommunityViewModel
import com.garreno.app.base.BaseFragment
import com.garreno.persistence.model.CommunityTag
import org.koin.androidx.viewmodel.ext.android.viewModel

open class BaseCommunityFragment : BaseFragment() {
    val viewModel: CommunityViewModel by viewModel()
    var pendingTagId: Int = -1
    var selectedTag: CommunityTag? = null
}
