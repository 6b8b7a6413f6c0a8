// Build scaffolding (not shipped): stands in for LiveFragment while it is not in the build.
package com.garreno.app.ui.main.community.live

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.LiveViewModel
import com.garreno.app.base.BaseFragment
import com.garreno.app.utils.views.CommentInput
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

    lateinit var viewModel: LiveViewModel

    val liveBinding: Binding = Binding()

    class Binding {
        lateinit var commentInput: CommentInput
    }

    fun handleBack() {}
}
