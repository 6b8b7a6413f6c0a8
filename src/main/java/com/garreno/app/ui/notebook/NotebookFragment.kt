/*
 * Lists notes in a recycler and opens the note editor from it. The arguments read in onCreate
 * choose the path. When the screen comes from lesson detail, each onResume goes straight to the
 * editor, either editing the passed note or creating one for lessonId. Otherwise onResume flips
 * the view model's editMode. Rows come from viewModel.noteResult, and a tap sets editMode to true
 * before opening that row's note.
 */
package com.garreno.app.ui.notebook

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentNotebookBinding
import com.garreno.persistence.model.Note
import com.google.android.material.appbar.MaterialToolbar
import app.selection.SelectionCallbackHolder
import navigation.NavigationOptions
import diff.AttachmentDiffCallback
import notebook.NotebookToEditAction
import notebook.NotebookToNewNoteAction
import notebook.NotebookViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class NotebookFragment : BaseFragment() {
    private val notebookBinding get() = binding as FragmentNotebookBinding
    private val viewModel: NotebookViewModel by viewModel()
    /**
     * Read from the "Note" argument; stays null without arguments or when that entry isn't a Note,
     * which sends onResume down the new-note branch.
     */
    private var note: Note? = null
    private var fromLessonDetail: Boolean = false
    private var lessonId: Int = -1
    /**
     * Built with the fragment rather than the view, so one adapter is reattached to each new
     * recycler in onViewCreated; the tap callback reads fromLessonDetail and lessonId when it
     * runs, after onCreate has set them.
     */
    private val adapter = SelectionCallbackHolder(AttachmentDiffCallback(2), 2).apply {
        callback = { item ->
            viewModel.editMode.value = true

            val options = NavigationOptions(
                false,
                false,
                -1,
                false,
                false,
                androidx.appcompat.R.anim.abc_slide_in_bottom,
                androidx.appcompat.R.anim.abc_fade_out,
                -1,
                -1
            )

            navigateSafely(getNavController(), NotebookToEditAction(item, fromLessonDetail, lessonId), options)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSharedAxisXEnterTransitions()

        note = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("Note", Note::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("Note") as? Note
            }
        }
        fromLessonDetail = arguments?.getBoolean("from_lesson_detail", false) ?: false
        // lessonId stays -1 only when there are no arguments at all; a bundle without lesson_id
        // gives 0, the default of Bundle.getInt.
        lessonId = arguments?.getInt("lesson_id") ?: -1
        // A note saved from the list answers here (the list reloads on resume); left waiting, the
        // answer would be taken by the next lesson opened as its own note.
        if (!fromLessonDetail) setFragmentResultListener("note_result_key") { _, _ -> }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_notebook, container, false)
        val notebookBinding = FragmentNotebookBinding.bind(view)

        binding = notebookBinding

        return notebookBinding.root
    }

    override fun onResume() {
        super.onResume()
        when {
            // Runs on every resume, returns included, so from lesson detail this list is passed
            // over and the editor opens at once; both branches share the same options and differ
            // only in the action.
            fromLessonDetail -> {
                // Set the exit transition to null when navigating from lesson detail
                exitTransition = null
                val options = NavigationOptions(false, false, 2131362772, true, false, -1, -1, -1, -1)
                val note = this.note
                if (note == null) {
                    navigateSafely(getNavController(), NotebookToNewNoteAction(null, fromLessonDetail, lessonId), options)
                } else {
                    navigateSafely(getNavController(), NotebookToEditAction(note, fromLessonDetail, lessonId), options)
                }
            }
            else -> {
                // Toggle the edit mode, starting from true when it is unset
                val liveData = viewModel.editMode
                liveData.value = liveData.value != true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (notebookBinding.toolbar.toolbar as MaterialToolbar).let {
            setupToolbar(it, "")
        }
        notebookBinding.recycler.adapter = adapter
        // Observed with viewLifecycleOwner so the observer goes away with the view; each emitted
        // list is handed to the adapter's submitList.
        viewModel.noteResult.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

}
