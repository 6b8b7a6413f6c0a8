/*
 * Edits the text of one note and saves it through EditNotebookViewModel. The navigation arguments
 * carry the note to edit, which may be null, along with lessonId and fromLessonDetail, and
 * onViewCreated loads that note's text into noteEdt. Saving from the menu writes a Note to
 * viewModel.saveNote, and the outcome comes back on noteSaved. Any typing sets isEditing. While
 * that flag is set, both the back press and the toolbar's navigation button must pass through
 * confirmDiscardChanges before the back stack is popped.
 */
package com.garreno.app.ui.notebook.edit_notebook

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentEditNotebookBinding
import com.garreno.persistence.model.Note
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.notebook.edit.EditNotebookFragmentArgs
import app.notebook.edit.NotebookEditObserver
import app.notebook.edit.EditNotebookViewModel as NotebookEditViewModel
import watcher.TextWatcherAdapter
import app.util.CloseUtils
import app.util2.popBackstack
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class EditNotebookFragment : BaseFragment(), MenuProvider {
    val editNotebookBinding get() = binding as FragmentEditNotebookBinding
    private val viewModel: NotebookEditViewModel by viewModel()
    private val args: EditNotebookFragmentArgs by navArgs()
    /**
     * Set by the text watcher and cleared only by the discard button of the dialog, so it stays
     * true through a save.
     */
    var isEditing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From lesson detail the screen enters without shared-axis transitions, matching the
        // cleared exit transition on the notebook side.
        if (!args.fromLessonDetail) {
            setSharedAxisYTransitions()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Called only while the view is at least RESUMED, as set up by addMenuProvider in
        // onViewCreated.
        menuInflater.inflate(2131689476, menu)
    }

    /**
     * Left empty: the menu needs no changes before it is shown.
     */
    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The only item handled here; any other id returns false so the activity or other
            // providers may take it.
            2131362950 -> {
                CloseUtils.hideKeyboard(this)
                // Save note
                val note = Note(
                    lesson_id = args.note?.lesson_id ?: args.lessonId,
                    annotation = editNotebookBinding.noteEdt.text.toString()
                )
                // The note carries its lesson (the edited note's own, else args.lessonId, as My
                // notebook passes -1) and the current text. The noteSaved observer
                // hands the saved note back and leaves once the view model reports the save.
                viewModel.saveNote.value = note
                // Returning true marks the item as consumed.
                true
            }

            else -> false
        }
    }

    /**
     * Asks before discarding unsaved changes; returns true when the dialog was shown.
     */
    fun confirmDiscardChanges(): Boolean {
        // With setCancelable(false), the dialog can only be closed through a button. The negative
        // button pops the back stack and clears isEditing. The positive button just closes the
        // dialog and keeps the editor open.
        if (isEditing) {
            CloseUtils.hideKeyboard(this)
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(2132018187))
                .setMessage(getString(2132018186))
                .setCancelable(false)
                .setNegativeButton(getString(2132017629)) { _, _ ->
                    popBackstack()
                    isEditing = false
                }
                .setPositiveButton(getString(2132017832)) { _, _ -> }
                .show()
            // A true result tells both back handlers that the dialog now owns the decision, so
            // they must not pop themselves.
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_edit_notebook, container, false)
        val editNotebookBinding = FragmentEditNotebookBinding.bind(view)

        binding = editNotebookBinding

        return editNotebookBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (editNotebookBinding.toolbar.toolbar as MaterialToolbar).let {
            setupToolbar(it, getString(2132017567))
        }
        // Bound to viewLifecycleOwner and RESUMED, so the menu is removed with the view and shows
        // only while the fragment is resumed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // A new NotebookEditObserver, given this fragment and 0, is built for every emission of
        // noteSaved.
        viewModel.noteSaved.observe(viewLifecycleOwner) { NotebookEditObserver(this, 0)(it) }

        // Pre-populate the note annotation if args.note is not null
        args.note?.annotation?.let { annotation ->
            if (annotation.isNotEmpty()) {
                // Done before the text watcher is added below, so loading the stored text doesn't
                // count as an edit; a null or empty annotation leaves the field blank and requests
                // no keyboard.
                editNotebookBinding.noteEdt.setText(annotation)
                // Move cursor to the end of the text
                editNotebookBinding.noteEdt.setSelection(annotation.length)
                // Request focus to open the keyboard
                editNotebookBinding.noteEdt.requestFocus()
                // Both references are taken now, so the delayed runnable doesn't read the binding
                // or call requireActivity() 200 ms later.
                val noteEdt = editNotebookBinding.noteEdt
                val activity = requireActivity()
                // showSoftInput runs 200 ms later on the main thread, after requestFocus above has
                // been issued.
                Handler(Looper.getMainLooper()).postDelayed({
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(noteEdt, InputMethodManager.SHOW_IMPLICIT)
                }, 200)
            }
        }

        editNotebookBinding.noteEdt.addTextChangedListener(TextWatcherAdapter(null) {
            isEditing = true
            // Any change also clears an error shown on inputLayout.
            editNotebookBinding.inputLayout.error = null
        })

        // Handle back press, asking before discarding changes
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            // The callback is enabled from the start and removed with the view, so it takes every
            // back press while the editor is shown.
            override fun handleOnBackPressed() {
                if (!confirmDiscardChanges()) {
                    popBackstack()
                }
            }
        })

        // Handle toolbar navigation button click
        (editNotebookBinding.toolbar.toolbar as MaterialToolbar).setNavigationOnClickListener {
            // Same rule as the back press: pop only when no discard dialog was shown.
            if (!confirmDiscardChanges()) {
                popBackstack()
            }
        }

    }

}
