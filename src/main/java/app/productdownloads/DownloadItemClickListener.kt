package app.productdownloads

import android.view.View
import androidx.core.os.bundleOf
import com.garreno.app.R
import com.garreno.persistence.model.DownloadItem

/**
 * Taps on a downloaded lesson row: [kind] 0 (the card) opens the lesson through the get-lesson
 * screen, 1 (the action icon) asks to delete the download. Both go through the main screen of the
 * holder's fragment.
 */
class DownloadItemClickListener(
    private val holder: DownloadItemViewHolder,
    private val item: DownloadItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mainFragment = holder.fragment?.getParentMainFragment() ?: return
        when (kind) {
            0 -> mainFragment.navController.navigate(R.id.getLessonFragment, bundleOf("downloadItem" to item))
            else -> mainFragment.confirmDeleteDownload(item)
        }
    }
}
