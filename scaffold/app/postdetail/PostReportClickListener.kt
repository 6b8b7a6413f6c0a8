// Build scaffolding (not shipped): stands for the first-commit app/postdetail/PostReportClickListener.kt while it is left out.
package app.postdetail

import android.content.DialogInterface
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.persistence.model.Post

class PostReportClickListener(
    private val fragment: PostDetailFragmentV2,
    private val post: Post,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
