/*
 * Shows a menu passed in through navigation arguments as a one-column list under a title and
 * toolbar. onCreateView inflates the layout, builds FragmentHomeMenuBinding by hand and stores it
 * in the base class's binding field. menuBinding casts that field back, so onViewCreated depends
 * on onCreateView having finished. onCreate sets horizontal shared-axis transitions. The adapter
 * outlives views and is given the menu items in onViewCreated.
 */
package com.garreno.app.ui.main.home_menu

import views.ViewFinder as r_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.base.BaseFragment
import com.garreno.persistence.model.HomeMenuItem
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.transition.MaterialSharedAxis
import databinding.FragmentHomeMenuBinding
import app.ui.adapters.DiffCallback
import homemenu.HomeMenuArgs
import homemenu.SelectionCallbackHolder
import app.databinding.ToolbarBinding
import listeners.ItemClickListener

class HomeMenuFragment : BaseFragment() {

    /**
     * Valid only after onCreateView has stored a FragmentHomeMenuBinding in binding; reading it
     * earlier fails the cast.
     */
    private val menuBinding get() = binding as FragmentHomeMenuBinding
    private val navArgs: HomeMenuArgs by navArgs()

    /**
     * Built once per fragment instance, not per view, so the same adapter is reattached to each
     * new RecyclerView; apply sets the click handler before any item is bound.
     */
    private val adapter =
        SelectionCallbackHolder(DiffCallback(20), 0)
            .apply { onItemClick = ItemClickListener(this@HomeMenuFragment, 14) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exit and reenter both run for 600 ms on the X axis but with opposite forward flags, so
        // leaving and returning move in opposite directions.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
            duration = 600
        }
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
            duration = 600
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment container adds the returned view itself.
        val view = inflater.inflate(2131558510, container, false)
        // Bind the layout's views by id; the id of the first missing one is reported.
        var id = 2131361972
        val toolbarView: View? = r_2.findChildViewById(2131361972, view)
        if (toolbarView != null) {
            val toolbarLayout = ToolbarBinding.bindToolbar(toolbarView)
            // id is updated before each lookup so the exception below names the view that was
            // actually missing.
            id = 2131362624
            val tvTitle = r_2.findChildViewById(2131362624, view) as AppCompatTextView?
            if (tvTitle != null) {
                id = 2131362912
                val recyclerView = r_2.findChildViewById(2131362912, view) as RecyclerView?
                if (recyclerView != null) {
                    // The root must be a CoordinatorLayout; any other root type makes this cast
                    // throw.
                    val homeMenuBinding = FragmentHomeMenuBinding(
                        view as CoordinatorLayout, toolbarLayout, tvTitle, recyclerView
                    )
                    binding = homeMenuBinding
                    return homeMenuBinding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar gets an empty title; the visible heading is tvTitle.
        setupToolbar(menuBinding.toolbarLayout.toolbar as MaterialToolbar, "")

        // With no menu or no title, tvTitle keeps the text from the layout.
        navArgs.homeMenu?.title?.let {
            menuBinding.tvTitle.text = navArgs.homeMenu?.title
        }

        // A span count of 1 lays the grid out as a single vertical column.
        menuBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        menuBinding.recyclerView.adapter = adapter

        // A null menu or null item list becomes an empty list, so the adapter is always given a
        // non-null list.
        val data = navArgs.homeMenu?.menuitems?.toList() ?: ArrayList<HomeMenuItem>()
        adapter.submitList(data)
    }
}
