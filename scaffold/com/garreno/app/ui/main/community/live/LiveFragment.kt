// Build scaffolding (not shipped): stands in for the missing LiveFragment (community) while it is not in the
// build, so that the Koin definitions (app/di) that build it and MainFragment, which calls these members, compile.
package com.garreno.app.ui.main.community.live

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.base.BaseFragment
import com.garreno.persistence.model.Post

open class LiveFragment : BaseFragment() {
    var post: Post? = null
    var isNearBottom: Boolean = false
    var commentsAdapter: RecyclerView.Adapter<*>? = null

    fun getBinding(): LiveBinding = LiveBinding(RecyclerView(requireContext()))

    class LiveBinding(val commentsRecyclerView: RecyclerView)

    fun getLiveViewModel(): LiveState = LiveState()

    class LiveState {
        val postId: MutableLiveData<Int> = MutableLiveData()
    }

    fun handleBack() {}
}
