/*
 * Handles the PDF reader's unauthorized dialog. Kind 0 only dismisses it. Any other kind clears
 * every download through MainActivity, posts a result with unauthorized set to true under
 * request_key_pdf_reader, and then dismisses.
 */
package app.pdf.reader

import android.content.DialogInterface

import core.AppContextProvider

import results.FragmentResults

import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.lesson.pdf_reader.PDFReaderFragment

class PdfUnauthorizedDialogListener(
    val fragment: PDFReaderFragment,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        val readerFragment = fragment
        when (kind) {
            0 -> readerFragment.dialogController.dismiss()
            else -> {
                // requireActivity throws if the fragment is detached, and the cast fails under any
                // host other than MainActivity.
                val activity = readerFragment.requireActivity() as MainActivity
                activity.clearAllDownloads()
                FragmentResults.sendResult(
                    AppContextProvider.createBundle(Pair("unauthorized", true)),
                    readerFragment,
                    "request_key_pdf_reader"
                )
                readerFragment.dialogController.dismiss()
            }
        }
    }
}
