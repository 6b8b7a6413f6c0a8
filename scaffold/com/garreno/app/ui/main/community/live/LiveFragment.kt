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
// Build scaffolding (not shipped): stands in for LiveFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package com.garreno.app.ui.main.community.live

import com.garreno.app.base.BaseFragment

open class LiveFragment : BaseFragment()
