// Build scaffolding (not shipped): compiled only while the first-commit LessonDetailFragment.kt is
// left out, so that BaseFragment, which names it, can come in first. Deleted once the real one is in.
package com.garreno.app.ui.lesson.lesson_detail

import com.garreno.persistence.model.PostComment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.lifecycle.MutableLiveData
import com.garreno.app.base.BaseFragment

open class LessonDetailFragment : BaseFragment() {
    var commentsAdapter: RecyclerView.Adapter<*>? = null
    var concatAdapter: ConcatAdapter? = null
    val selectedComment: MutableLiveData<PostComment?> = MutableLiveData()
    val viewModel: Model = Model()

    fun updateCommentInput() {}

    fun showCommentInput() {}

    class Model {
        val canLoadMore: MutableLiveData<Boolean> = MutableLiveData()
    }
}
