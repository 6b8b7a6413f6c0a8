// Build scaffolding (not shipped): stands for the missing LiveFragment (community);
// MainFragment calls these members.
package com.garreno.app.ui.main.community.live

import androidx.lifecycle.MutableLiveData
import com.garreno.app.base.BaseFragment
import com.garreno.persistence.model.Post

class LiveFragment : BaseFragment() {
    var post: Post? = null

    fun getLiveViewModel(): LiveState = LiveState()

    class LiveState {
        val postId: MutableLiveData<Int> = MutableLiveData()
    }
}
