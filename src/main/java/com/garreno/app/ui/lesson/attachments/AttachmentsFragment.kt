/*
 * Lists a lesson's attachments, taken from navigation arguments, and opens a chosen one from its
 * local path or its remote file. When local files are preferred, a coroutine tied to the
 * fragment's lifecycle looks up the lesson's download record and stores it in downloadItem.
 * openAttachment decides the source per attachment and falls back to the remote file when the
 * local open fails.
 */
package com.garreno.app.ui.lesson.attachments

import app.ui.adapters.MultiViewTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import attachments.AttachmentsArgs
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentAttachmentsBinding
import com.garreno.persistence.model.Attachment
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.download.DownloadActions
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.File
import app.util2.openFile
import app.util.CloseUtils

class AttachmentsFragment : BaseFragment() {

    private val adapter = MultiViewTypeAdapter(this)

    private val navArgs: AttachmentsArgs by navArgs()

    /**
     * Lazy, so the arguments are read on first use rather than at construction.
     */
    val lesson by lazy { navArgs.lesson }
    private val isReadOnly by lazy { navArgs.readOnly }
    val preferLocalFile by lazy { navArgs.preferLocalFile }

    /** The lesson's downloaded copy, looked up when local files are preferred; the PDF reader opens it. */
    var downloadItem: DownloadItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSharedAxisXEnterTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewBinding = FragmentAttachmentsBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = (binding as FragmentAttachmentsBinding).toolbarChecked.toolbar
        setupToolbar(this, toolbar, getString(R.string.attachments))

        (binding as FragmentAttachmentsBinding).recyclerView.adapter = adapter
        (binding as FragmentAttachmentsBinding).recyclerView.itemAnimator = DefaultItemAnimator()

        // toList copies the attachments into a new list of Any for the adapter.
        adapter.submitList(lesson.attachments?.toList<Any>())
        if (preferLocalFile) {
            lifecycleScope.launch {
                // Stays null when the lesson has no id or no download is found, and stays null
                // until the lookup finishes.
                downloadItem = lesson.id?.let { DownloadActions.findDownloadItem(it, requireContext()) }
            }
        }
    }

    // Tries the local copy first and falls back to the remote file if it can't be opened.
    fun openAttachment(attachment: Attachment) {
        // The local path is used only when local files are preferred and the path is non-empty.
        if (preferLocalFile && !attachment.filePath.isNullOrEmpty()) {
            attachment.filePath?.let {
                val opened = openFile(context = requireContext(), file = File(it))
                if (!opened) {
                    // If the local open fails and there is no remote file, nothing opens.
                    attachment.file?.let { file ->
                        CloseUtils.openFileInActivity(file, requireActivity())
                    }
                }
            }
            // Returning here keeps the remote file below from opening a second time.
            return
        }

        // With no remote file, the method returns without opening anything.
        CloseUtils.openFileInActivity(attachment.file ?: return, requireActivity())
    }
}
