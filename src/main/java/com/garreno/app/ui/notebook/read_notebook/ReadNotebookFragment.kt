/*
 * Displays one notebook note read-only and offers a menu action that opens the same note for
 * editing. onCreateView inflates the layout, checks its header and label views and stores the
 * result in the base class's binding field. onViewCreated then casts that field back, so it
 * depends on onCreateView having run first. The navigation arguments drive several choices:
 * whether an enter transition is set, the toolbar title, the label text and the values passed on
 * to the edit screen.
 */
package com.garreno.app.ui.notebook.read_notebook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentReadNotebookBinding
import com.google.android.material.transition.MaterialSharedAxis
import app.databinding.ToolbarBinding
import app.notebook.ActionReadNotebookFragmentToEditNotebookFragment as ActionReadNotebookToEditNotebook
import app.notebook.ReadNotebookFragmentArgs
import app.notebook.ReadNotebookViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import views.ViewFinder as ViewLookup

class ReadNotebookFragment : BaseFragment(), MenuProvider {

    /**
     * Reads the fragment's argument bundle lazily on first access, then reuses the parsed result.
     */
    private val navArgs: ReadNotebookFragmentArgs by navArgs()
    private val viewModel: ReadNotebookViewModel by viewModel()

    fun getArgs(): ReadNotebookFragmentArgs {
        return navArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arriving from lesson detail skips the shared-axis enter transition, so that screen's own
        // transition setup applies instead.
        if (!navArgs.fromLessonDetail) setSharedAxisXEnterTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_read_notebook, container, false)
        // Binds the views by hand and reports the first required view that is missing
        var missingId = R.id.header
        // If the header is missing, missingId keeps this default; it only moves to label_view once
        // the header has been found.
        val header = ViewLookup.findChildViewById(R.id.header, v)
        if (header != null) {
            val toolbarBinding = ToolbarBinding.bindToolbar(header)
            val labelView = ViewLookup.findChildViewById(R.id.label_view, v) as TextView?
            if (labelView != null) {
                // The cast assumes the layout root is a ConstraintLayout; any other root type
                // throws ClassCastException here.
                val fragmentBinding = FragmentReadNotebookBinding(v as ConstraintLayout, toolbarBinding, labelView)
                binding = fragmentBinding
                return fragmentBinding.root
            }
            missingId = R.id.label_view
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val updateMenuHost: MenuHost = requireActivity()
        // Tying the provider to viewLifecycleOwner with RESUMED shows the items only while the
        // view is resumed and removes the provider when the view is destroyed.
        updateMenuHost.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Grabs the toolbar from inside the included header layout
        val toolBar = (binding as FragmentReadNotebookBinding).header.toolbar
        // Opened from lesson detail, the title is a fixed string resource; otherwise the note's
        // lesson name is formatted into the title through a string template.
        val toolBarTitle = if(navArgs.fromLessonDetail) getString(R.string.title_add_notebook_entry_read_mode) else "${navArgs.note.lesson_name}"
        setupToolbar(toolBar, toolBarTitle)

        (binding as FragmentReadNotebookBinding).labelView.text = navArgs.note.annotation
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_notebook_shared, menu)
    }

    /**
     * Nothing changes per display, so this stays empty.
     */
    override fun onPrepareMenu(menu: Menu) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.topAction -> {
                // Exit plays forward and reenter plays backward, both over 600 ms. They are set
                // before navigating so they apply to this transaction and to the later return.
                exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply { duration = 600 }
                reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply { duration = 600 }
                navigateSafely(getNavController(), ActionReadNotebookToEditNotebook(getArgs().note, false, getArgs().lessonId))
                // Returning true consumes the click; false lets other menu providers handle items
                // this screen does not own.
                true
            }
            else -> false
        }
    }

    override fun onMenuClosed(menu: Menu) {}

}
