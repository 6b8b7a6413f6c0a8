// Build scaffolding (not shipped): stands in for PostDetailFragmentV2 while it is not in the build.
package com.garreno.app.ui.main.community.post_detail_v2

import app.postdetail.PostDetailViewModel
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.base.BaseFragment
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.PostComment

open class PostDetailFragmentV2 : BaseFragment() {
    fun fetchPostIdForLoad() {}

    fun getBinding(): Binding = Binding()

    class Binding {
        lateinit var recyclerView: RecyclerView
    }

    val selectedComment: MutableLiveData<PostComment?> = MutableLiveData()
    val viewModel: Model = Model()
    lateinit var postViewModel: PostDetailViewModel
    var post: Post? = null
    var lockedOrientation: Int? = null
    var commentAdapter: PostCommentsAdapter? = null
    val pendingCommentEdit: MutableLiveData<PostComment?> = MutableLiveData(null)

    fun showCommentInput() {}

    fun refreshContent() {}

    class Model {
        val canLoadMore: MutableLiveData<Boolean> = MutableLiveData()
    }

    fun handleBackPress() {}
}
