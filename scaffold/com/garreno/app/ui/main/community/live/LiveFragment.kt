// Build scaffolding (not shipped): stands in for the missing LiveFragment (community) while it is not in the
// build, so that the Koin definitions (app/di) that build it and MainFragment, which calls these members, compile.
package com.garreno.app.ui.main.community.live

import androidx.lifecycle.MutableLiveData
import app.ui.fragment.LiveViewModel
import com.garreno.app.base.BaseFragment
import com.garreno.app.utils.views.CommentInput
import com.garreno.persistence.model.Post

open class LiveFragment : BaseFragment() {
    var post: Post? = null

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
