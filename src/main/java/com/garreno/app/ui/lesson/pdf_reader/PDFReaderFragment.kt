package com.garreno.app.ui.lesson.pdf_reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.media4.CameraPdfTask
import app.nav.BackPressedCallback
import app.pdf.reader.PDFReaderFragmentArgs
import app.pdf.reader.PdfNavigationClickListener
import app.pdf.reader.PdfPageAdapter
import app.pdf.reader.PdfUnauthorizedDialogListener
import app.pdf.reader.PdfViewModel
import app.ui.fragment.FragmentOrientationListener
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentPdfReaderBinding
import com.garreno.persistence.model.Lesson
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows a PDF (a lesson's file or an attachment) one page at a time in a pager. A downloaded file
 * is read in place, but only by the user who downloaded it: for anyone else the reader asks to
 * clear the downloads and reports unauthorized=true under "request_key_pdf_reader". Any other
 * file is first downloaded to the cache.
 */
class PDFReaderFragment : BaseFragment() {

    val args: PDFReaderFragmentArgs by lazy { PDFReaderFragmentArgs.fromBundle(requireArguments()) }

    val lesson: Lesson?
        get() = args.lesson

    private val pdfViewModel by viewModel<PdfViewModel>()

    var pageAdapter: PdfPageAdapter? = null

    private val readerSettings = ReaderSettings(MutableLiveData(0))

    var orientationListener: FragmentOrientationListener? = null

    /** The dialog shown when the file is not the current user's. */
    val dialogController: AlertDialog by lazy {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.pdf_unauthorized)
            .setCancelable(false)
            .setNegativeButton(R.string.cancel, PdfUnauthorizedDialogListener(this, 0))
            .setPositiveButton(R.string.ok, PdfUnauthorizedDialogListener(this, 1))
            .create()
    }

    private val hideControls = Runnable {
        if (view != null) binding().actions.container.visibility = View.GONE
    }

    /** How pages are laid out: [scrollOrientation] 0 side by side, 1 one under the other. */
    class ReaderSettings(@JvmField val scrollOrientation: MutableLiveData<Int>)

    fun binding(): FragmentPdfReaderBinding = binding as FragmentPdfReaderBinding

    fun getViewBinding(): FragmentPdfReaderBinding = binding()

    fun viewModel(): PdfViewModel = pdfViewModel

    fun getReaderSettings(): ReaderSettings = readerSettings

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPdfReaderBinding.inflate(inflater, container, false)
        return binding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this, 15))
        setupToolbar(binding().toolbar, args.title ?: lesson?.name.orEmpty()) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding().pageCounter.setOnClickListener(PdfNavigationClickListener(this, 0))
        binding().previousPageView.setOnClickListener(PdfNavigationClickListener(this, 1))
        binding().nextPageView.setOnClickListener(PdfNavigationClickListener(this, 2))
        orientationListener = FragmentOrientationListener(this, requireContext(), 3)

        val item = args.downloadItem
        val downloadedPath = item?.download_path
        if (item != null && item.download_status == 3 && !downloadedPath.isNullOrEmpty()) {
            if (!sessionState.isLoggedIn() || item.user_id != sessionState.getUserId()) {
                binding().loadingState.root.visibility = View.GONE
                dialogController.show()
                return
            }
            openPdf(downloadedPath)
            return
        }
        val url = args.fileURL ?: args.attachment?.file ?: lesson?.file
        viewLifecycleOwner.lifecycleScope.launch {
            val path = viewModel().downloadRepository.download(url)
            if (path == null) {
                onPdfOpenFailed()
            } else {
                // A downloaded copy is the view model's to delete when it is cleared.
                viewModel().pdfPath.value = path
                openPdf(path)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        orientationListener?.enable()
    }

    override fun onPause() {
        orientationListener?.disable()
        super.onPause()
    }

    override fun onDestroyView() {
        mainHandler.removeCallbacks(hideControls)
        binding().pdfPager.adapter = null
        pageAdapter = null
        super.onDestroyView()
    }

    private fun openPdf(path: String) {
        view?.post(CameraPdfTask(1, this, path))
    }

    /** The file could not be opened: the empty state replaces the pages. */
    fun onPdfOpenFailed() {
        if (view == null) return
        binding().loadingState.root.visibility = View.GONE
        binding().emptyState.root.visibility = View.VISIBLE
        binding().pageCounter.visibility = View.GONE
    }

    /** Hides the page buttons a few seconds after they were shown. */
    fun scheduleHideControls() {
        mainHandler.removeCallbacks(hideControls)
        mainHandler.postDelayed(hideControls, HIDE_CONTROLS_DELAY_MS)
    }

    companion object {
        const val HIDE_CONTROLS_DELAY_MS: Long = 3000L
    }
}
