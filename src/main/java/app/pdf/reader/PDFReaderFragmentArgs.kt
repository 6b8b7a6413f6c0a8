/*
 * Rebuilds the PDF reader screen's navigation arguments from a Bundle and keeps them in an
 * immutable data class that implements the Navigation NavArgs marker. fromBundle reads every key
 * on its own. lesson, title, fileURL and attachment become null when absent, and isAttachment
 * becomes false. downloadItem is the one key whose absence throws. Object arguments are fetched
 * with Bundle.get and cast only after the model class is checked to be Parcelable or Serializable.
 */
package app.pdf.reader

import android.os.Bundle
import android.os.Parcelable

import com.garreno.persistence.model.Attachment
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson

import androidx.navigation.NavArgs as f_2

import java.io.Serializable

/**
 * Every field except isAttachment is nullable, so callers must handle null even for downloadItem,
 * which only has to be present as a key.
 */
data class PDFReaderFragmentArgs(
    val downloadItem: DownloadItem?,
    val lesson: Lesson?,
    val title: String?,
    val fileURL: String?,
    val isAttachment: Boolean,
    val attachment: Attachment?
) : f_2 {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PDFReaderFragmentArgs {
            // Set first so that the app's Parcelable model classes can be unmarshalled, since the
            // Bundle's default class loader may not find them.
            bundle.setClassLoader(PDFReaderFragmentArgs::class.java.classLoader)
            val lesson: Lesson? =
                if (bundle.containsKey("lesson")) {
                    // The check is on the declared class, not the stored value, so it gives the
                    // same answer on every call. The throw only runs if a model class is neither
                    // Parcelable nor Serializable.
                    if (Parcelable::class.java.isAssignableFrom(Lesson::class.java) ||
                        Serializable::class.java.isAssignableFrom(Lesson::class.java)
                    ) {
                        // A stored null gives null, and a stored value of another type throws
                        // ClassCastException here.
                        bundle.get("lesson") as Lesson?
                    } else {
                        throw UnsupportedOperationException(
                            Lesson::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else null

            val title: String? =
                if (bundle.containsKey("title")) bundle.getString("title") else null

            val fileURL: String? =
                if (bundle.containsKey("fileURL")) bundle.getString("fileURL") else null

            // Presence is required, not a value: a Bundle mapping downloadItem to null passes and
            // yields a null field.
            if (!bundle.containsKey("downloadItem")) {
                throw IllegalArgumentException(
                    "Required argument \"downloadItem\" is missing and does not have an android:defaultValue"
                )
            }

            val downloadItem: DownloadItem? =
                if (Parcelable::class.java.isAssignableFrom(DownloadItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(DownloadItem::class.java)
                ) {
                    bundle.get("downloadItem") as DownloadItem?
                } else {
                    throw UnsupportedOperationException(
                        DownloadItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

            val isAttachment: Boolean =
                if (bundle.containsKey("isAttachment")) bundle.getBoolean("isAttachment") else false

            val attachment: Attachment? =
                if (bundle.containsKey("attachment")) {
                    if (Parcelable::class.java.isAssignableFrom(Attachment::class.java) ||
                        Serializable::class.java.isAssignableFrom(Attachment::class.java)
                    ) {
                        bundle.get("attachment") as Attachment?
                    } else {
                        throw UnsupportedOperationException(
                            Attachment::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else null

            return PDFReaderFragmentArgs(
                downloadItem = downloadItem,
                lesson = lesson,
                title = title,
                fileURL = fileURL,
                isAttachment = isAttachment,
                attachment = attachment
            )
        }
    }
}
