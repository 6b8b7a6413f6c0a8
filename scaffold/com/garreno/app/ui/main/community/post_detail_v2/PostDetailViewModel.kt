// Build scaffolding (not shipped): stands in for the post detail view model (PostDetailFragmentV2.postViewModel) until it lands.
package com.garreno.app.ui.main.community.post_detail_v2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garreno.persistence.model.PostComment

class PostDetailViewModel : ViewModel() {
    val editCommentRequest: MutableLiveData<PostComment> = MutableLiveData()
}
