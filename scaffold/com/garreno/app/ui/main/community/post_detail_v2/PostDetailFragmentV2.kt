// Build scaffolding (not shipped): stands in for PostDetailFragmentV2 while it is not in the build, so that the
// Koin definitions (app/di) that build it and MainFragment, which calls these members, compile.
package com.garreno.app.ui.main.community.post_detail_v2

import androidx.lifecycle.MutableLiveData
import com.garreno.persistence.model.PostComment
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.base.BaseFragment
import com.garreno.persistence.model.Post

open class PostDetailFragmentV2 : BaseFragment() {
    fun fetchPostIdForLoad() {}

    var post: Post? = null
    val pendingCommentEdit: MutableLiveData<PostComment?> = MutableLiveData(null)
    val postViewModel: PostDetailViewModel = PostDetailViewModel()
    fun getBinding(): Binding = Binding()

    class Binding {
        lateinit var recyclerView: RecyclerView
    }

    val selectedComment: MutableLiveData<PostComment?> = MutableLiveData()
    val viewModel: Model = Model()

    fun showCommentInput() {}

    fun refreshContent() {}

    class Model {
        val canLoadMore: MutableLiveData<Boolean> = MutableLiveData()
    }

    fun handleBackPress() {}
}
