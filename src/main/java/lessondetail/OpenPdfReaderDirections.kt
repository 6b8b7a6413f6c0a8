/*
 * Navigates from the lesson screen to the PDF reader, packing its six fields into a Bundle under
 * keys named after them. Null values are still written, so every key is present even when its
 * value is null.
 */
package lessondetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garreno.app.R
import com.garreno.persistence.model.Attachment
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson

/**
 * The lesson screen opens its PDF (or an attachment) in the reader; the arguments are PDFReaderFragmentArgs.
 */
data class OpenPdfReaderDirections(
    val downloadItem: DownloadItem?,
    val lesson: Lesson?,
    val title: String?,
    val fileURL: String?,
    val isAttachment: Boolean,
    val attachment: Attachment?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_lesson_to_pdfReader

    override val arguments: Bundle
        get() {
            // Each read of arguments builds a new Bundle, so changes to one copy do not reach the
            // next.
            val result = Bundle()
            result.putParcelable("downloadItem", downloadItem)
            result.putParcelable("lesson", lesson)
            result.putString("title", title)
            result.putString("fileURL", fileURL)
            result.putBoolean("isAttachment", isAttachment)
            result.putParcelable("attachment", attachment)
            return result
        }
}
