// Build scaffolding (not shipped): stands for the first-commit app/postdetail/ReportUserClickListener.kt while it is left out.
package app.postdetail

import android.content.DialogInterface
import android.os.Parcelable
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2

class ReportUserClickListener(
    private val fragment: PostDetailFragmentV2,
    private val target: Parcelable,
    private val position: Int,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
