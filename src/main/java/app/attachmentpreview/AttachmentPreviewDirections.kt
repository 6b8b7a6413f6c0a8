/*
 * Carries the arguments of the navigation action from the attachments list to the PDF reader. The
 * Navigation component takes actionId to pick the destination and arguments to fill its Bundle.
 * Each read of arguments builds a new Bundle.
 */
package app.attachmentpreview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garreno.app.R
import com.garreno.persistence.model.Attachment
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson

/**
 * Opens a PDF attachment of a lesson in the reader (PDFReaderFragmentArgs with isAttachment true).
 */
data class AttachmentPreviewDirections(
    val downloadItem: DownloadItem?,
    val lesson: Lesson?,
    val title: String?,
    val fileURL: String?,
    val attachment: Attachment?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_attachments_to_pdfReader

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("downloadItem", downloadItem)
            result.putParcelable("lesson", lesson)
            result.putString("title", title)
            result.putString("fileURL", fileURL)
            result.putParcelable("attachment", attachment)
            // isAttachment is always true here, and null properties are still put, so every key is
            // present even when its value is null.
            result.putBoolean("isAttachment", true)
            return result
        }
}
