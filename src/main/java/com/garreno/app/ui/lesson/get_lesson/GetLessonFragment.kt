/*
 * Shows a non-cancelable progress dialog over an empty frame and fetches the lesson of the
 * download item passed in the arguments through GetLessonViewModel. It then hands the lesson to
 * LambdaDispatcher kind 8, or pops this screen. The dialog is created in onViewCreated and
 * dismissed by safeNavigate, finish or onDestroyView.
 */
package com.garreno.app.ui.lesson.get_lesson

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import app.tasks.LambdaDispatcher
import app.util2.toast
import com.garreno.app.api.Resource
import com.garreno.app.base.BaseFragment
import getlesson.GetLessonViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fetches the current lesson of a downloaded item while a progress dialog shows, then opens it on
 * the lesson screen with the download (see [LambdaDispatcher] kind 8), in this screen's place.
 */
class GetLessonFragment : BaseFragment() {

    val viewModel: GetLessonViewModel by viewModel()

    val args: GetLessonFragmentArgs by navArgs()

    /**
     * Set in onViewCreated; finish and onDestroyView test isInitialized before dismissing it,
     * while safeNavigate assumes it is set.
     */
    lateinit var progressDialog: Dialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = Dialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
        // A download without a lesson id pops the screen at once, with no request made.
        val lessonId = args.downloadItem.lesson_id ?: return finish()
        viewModel.getLesson(lessonId).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // A success carrying no lesson is treated like a failure and pops the screen.
                Resource.Status.SUCCESS -> resource.data?.let { LambdaDispatcher(8, this, it).invoke() } ?: finish()
                Resource.Status.ERROR -> {
                    resource.message?.let { toast(it) }
                    finish()
                }
                Resource.Status.LOADING -> Unit
            }
        }
    }

    /** Navigates with [directions] only while this screen is the current destination. */
    fun safeNavigate(navController: NavController, directions: NavDirections) {
        // If the current destination lacks this action, nothing happens and the dialog is left
        // showing.
        if (navController.currentDestination?.getAction(directions.actionId) == null) return
        progressDialog.dismiss()
        navController.navigate(directions)
    }

    /** Closes the dialog and this screen. */
    private fun finish() {
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        navController.popBackStack()
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view it was shown over.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        super.onDestroyView()
    }
}
