/*
 * One callback serves two observed streams of the edit-note screen, chosen by mode. Mode 0 handles
 * a Resource<Note> save result. On success it returns the note to the previous screen and closes
 * this one. While loading it shows the overlay, and on error it hides the overlay and shows a red
 * snackbar. Any other mode treats the value as a String and marks the fragment as being edited.
 */
package app.notebook.edit

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.garreno.app.R
import com.garreno.app.api.Resource
import com.garreno.app.ui.notebook.edit_notebook.EditNotebookFragment
import com.garreno.persistence.model.Note
import com.google.android.material.snackbar.Snackbar

internal class NotebookEditObserver(
    private val fragment: EditNotebookFragment,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // This cast is unchecked. In mode 0 every emitted value must be a Resource<Note>,
                // or a ClassCastException is thrown.
                val it = value as Resource<Note>
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val note = it.data
                        // A SUCCESS with null data does nothing: no result is posted and the
                        // screen stays open.
                        if (note != null) {
                            val bundle = bundleOf("Note" to note)
                            // The listener must use both exact strings, the request key
                            // "note_result_key" and the bundle key "Note". The result is posted
                            // before navigateUp, so it is already stored when the previous screen
                            // returns.
                            fragment.setFragmentResult("note_result_key", bundle)
                            fragment.navController.navigateUp()
                        }
                    }
                    Resource.Status.LOADING -> {
                        fragment.editNotebookBinding.loadingLayout.root.visibility = View.VISIBLE
                    }
                    Resource.Status.ERROR ->{
                        fragment.editNotebookBinding.loadingLayout.root.visibility = View.GONE
                        val snackbar = Snackbar.make(fragment.editNotebookBinding.noteInput,
                            fragment.getString(R.string.error_unknown),
                            Snackbar.LENGTH_SHORT
                        )
                        snackbar.view.setBackgroundColor(ContextCompat.getColor(fragment.editNotebookBinding.noteInput.context, R.color.red))
                        snackbar.setTextColor(ContextCompat.getColor(fragment.editNotebookBinding.noteInput.context, R.color.white))
                        snackbar.show()
                    }
                }
            }
            else -> {
                // The cast is only a type check. A non-String value throws, and the text itself is
                // never used: any emission sets isEditing.
                value as String
                fragment.isEditing = true
            }

        }
    }
}
