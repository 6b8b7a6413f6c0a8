// Build scaffolding (not shipped): stands for the first-commit app/postdetail/PostActionClickListener.kt (postdetail) while it is left out.
package app.postdetail

import android.view.View
import com.garreno.persistence.model.Post

class PostActionClickListener(val post: Post, val owner: PostViewHolder2, val kind: Int) : View.OnClickListener {
    constructor(owner: PostViewHolder2, post: Post, kind: Int) : this(post, owner, kind)

    override fun onClick(v: View) {}
}
