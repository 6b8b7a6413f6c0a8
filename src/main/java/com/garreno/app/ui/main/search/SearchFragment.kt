/*
 * Shows search results: the text in the header field is sent to the view model, and each category
 * that comes back is rendered as a child adapter inside one shared ConcatAdapter by updateResults.
 * updateResults compares each new response with the previous one kept on the view model, so only
 * changed categories are rebuilt. Typing restarts a delayed coroutine job, while the keyboard
 * action and the toolbar button search at once. Horizontal scroll offsets go into the view model's
 * scrollStateBundle on pause and are read back when the view is rebuilt or an unchanged response
 * arrives. Product and lesson clicks log an event and then leave the screen.
 */
package com.garreno.app.ui.main.search

import app.home.HomeCategoryAdapter2 as CategoryListAdapter
import app.home.HomeCategoryAdapter as HorizontalWrapperAdapter
import app.home.LessonListener as LessonClickListener
import app.home.ProductListener as ProductClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentSearchBinding
import com.garreno.app.ui.main.search.model.SearchResponse
import com.garreno.app.ui.main.search.viewmodel.SearchViewModel
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Product
import com.google.android.material.transition.MaterialSharedAxis
import kotlin.Pair as KeyValuePair
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.SearchActionListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.dpToPx
import app.util2.getScreenWidth
import app.ui.recycler.setupRecycler as setupRecyclerView

class SearchFragment : BaseFragment(), ProductClickListener, LessonClickListener {

    /**
     * Lives longer than the view, so searchResponse, savedState and scrollStateBundle survive view
     * recreation while concatAdapter is reused.
     */
    val viewModel: SearchViewModel by viewModel()
    /**
     * Created only on the first onViewCreated and kept on the fragment afterwards; onPause and
     * restoreScrollStates check isInitialized because they may run before it exists.
     */
    lateinit var concatAdapter: ConcatAdapter
    /**
     * Holds the pending delayed search; each keystroke cancels it, so only the last change within
     * 800 ms reaches the view model.
     */
    var searchJob: Job? = null

    /**
     * Casts the binding held by the base class; assumes onCreateView has already stored a
     * FragmentSearchBinding there.
     */
    val searchBinding: FragmentSearchBinding
        get() = binding as FragmentSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true).apply {
            duration = 600
        }

        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false).apply {
            duration = 600
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return searchBinding.root
    }

    override fun onPause() {
        super.onPause()

        if (::concatAdapter.isInitialized) {
            concatAdapter.adapters.forEach { adapter ->
                if (adapter is HorizontalWrapperAdapter) {
                    val outState = viewModel.scrollStateBundle
                    // Key example: a wrapper whose first item id is 42 writes
                    // "horizontal.wrapper.adapter.key_scroll_x_42"; every empty wrapper shares the
                    // plain key, so their values overwrite each other.
                    outState.putInt(
                        if (adapter.itemCount == 0) "horizontal.wrapper.adapter.key_scroll_x"
                        else "horizontal.wrapper.adapter.key_scroll_x_${adapter.getItemId(0)}",
                        adapter.scrollPosition
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the search with the current text on every resume; results arrive through the
        // searchResults observer, not as a return value.
        viewModel.search(searchBinding.header.searchEditText.text.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(searchBinding.header.toolbar, getString(R.string.search_title))
        viewModel.searchResults.observe(viewLifecycleOwner) { results ->
            updateResults(results)
        }

        searchBinding.actions.root.setPadding(0, 0, 0, dpToPx(120))
        searchBinding.footer.root.setPadding(0, 0, 0, dpToPx(120))
        searchBinding.toolbar.root.setPadding(0, 0, 0, dpToPx(120))

        searchBinding.list.setupRecyclerView()
        searchBinding.list.setHasFixedSize(true)

        // SHARED_STABLE_IDS requires item ids to be unique across all child adapters, and
        // setIsolateViewTypes(false) lets children reuse each other's view types.
        if (!::concatAdapter.isInitialized) {

            concatAdapter = ConcatAdapter(
                ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(false)
                    .setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS)
                    .build()
            )
        } else {
            restoreScrollStates()
        }

        searchBinding.list.adapter = concatAdapter

        // Draws the cached response at once. Because it equals viewModel.searchResponse, a
        // non-empty adapter takes the early return in updateResults and only restores scroll.
        updateResults(viewModel.searchResponse)

        val searchInput = searchBinding.header.searchEditText

        // Debounce typing: restart the search 800 ms after the last change
        searchInput.addTextChangedListener(
            onTextChanged = { text, _, _, _ ->
                searchJob?.cancel()
                searchJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(800)
                    // Clearing also drops the cached response, so the next updateResults finds an
                    // empty adapter and rebuilds every category.
                    clearAdapters()
                    viewModel.search(text.toString())
                }
            }
        )

        // The lambda passed to SearchActionListener clears the list and searches immediately,
        // without the 800 ms wait.
        searchInput.setOnEditorActionListener(
            SearchActionListener({ query ->
                clearAdapters()
                viewModel.search(query)
            }, searchInput)
        )

        // Sets the texts and image of the empty state that updateResults shows when a response is
        // empty.
        searchBinding.footer.title.text = getString(R.string.no_results)
        searchBinding.footer.subtitle.text = getString(R.string.try_change_some_text)
        searchBinding.footer.image.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_favorite)
        )

        // Searches again without clearing, so updateResults keeps matching children and changes
        // only the ones that differ.
        searchBinding.toolbar.button.setOnClickListener {
            viewModel.search(searchBinding.header.searchEditText.text.toString())
        }
    }

    /**
     * Ignores null. The footer shows only for an empty response, and the early return fires only
     * when the categories equal the cached ones and the adapter already has items.
     */
    fun updateResults(response: SearchResponse?) {
        if (response == null) return

        val screenWidth = requireActivity().getScreenWidth()

        // Show/hide no-results message
        searchBinding.footer.root.visibility =
            if (response.isEmpty) View.VISIBLE else View.GONE

        // ✅ Prevent unnecessary UI rebuild
        if (
            response.searchResult == viewModel.searchResponse?.searchResult &&
            concatAdapter.itemCount > 0
        ) {
            // Just restore scroll positions
            restoreScrollStates()
            return
        }

        if (concatAdapter.itemCount != 0) {

            // Each existing child is matched to a new category by the id of its first item. An
            // empty child gets -1 and is removed unless some category has id -1; a matched child
            // is given that category again.
            concatAdapter.adapters
                .asReversed()
                .forEachIndexed { index, adapter ->

                    val categoryId = when (adapter) {
                        is HorizontalWrapperAdapter ->
                            if (adapter.itemCount != 0) adapter.currentList[0].id ?: -1 else -1

                        is CategoryListAdapter ->
                            if (adapter.itemCount != 0) adapter.currentList[0].id ?: -1 else -1

                        else -> -1
                    }

                    val matchingCategory =
                        response.searchResult.find {
                            it.id == categoryId
                        }

                    if (matchingCategory == null) {
                        // Remove category that no longer exists
                        concatAdapter.removeAdapter(adapter)

                    } else {
                        when (adapter) {

                            is HorizontalWrapperAdapter ->
                                adapter.submitList(mutableListOf(matchingCategory))

                            is CategoryListAdapter ->
                                adapter.submitList(mutableListOf(matchingCategory))
                        }
                    }
                }

            // Only categories whose id is absent from the previous response are added, with index
            // * 2 from their new position, e.g. 4 for the third category; the check uses the
            // cached response, not the adapters.
            response.searchResult.forEachIndexed { index, category ->

                val existsInCurrent =
                    viewModel.searchResponse?.searchResult?.any {
                        it.id == category.id
                    } == true

                if (!existsInCurrent) {
                    com.bumptech.glide.d_2.j(
                        concatAdapter,
                        screenWidth,
                        category,
                        this,
                        this,
                        index * 2
                    )
                }
            }

        } else {

            // ✅ Fully empty adapter case
            response.searchResult.forEachIndexed { index, category ->

                com.bumptech.glide.d_2.j(
                    concatAdapter,
                    screenWidth,
                    category,
                    this,
                    this,
                    index * 2
                )
            }
        }

        // ✅ Save latest response
        viewModel.searchResponse = response
        // The stored response is the baseline for the next comparison and the early-return check,
        // and it is also saved under "state.search".
        viewModel.savedState.save(response, "state.search")
    }

    fun clearAdapters() {
        // When the adapter is already empty, this returns before resetting the cached response, so
        // an earlier response stays as the baseline.
        if (concatAdapter.itemCount == 0) return
        concatAdapter.adapters.asReversed().forEach { adapter ->
            concatAdapter.removeAdapter(adapter)
        }
        viewModel.searchResponse = null
        viewModel.savedState.save(
            null,
            "state.search"
        )
    }

    /**
     * Reads offsets with the same keys that onPause writes; Bundle.getInt returns 0 for a key that
     * was never stored.
     */
    fun restoreScrollStates() {
        if (::concatAdapter.isInitialized) {
            concatAdapter.adapters.forEach { adapter ->
                if (adapter is HorizontalWrapperAdapter) {
                    val savedState = viewModel.scrollStateBundle
                    adapter.scrollPosition = savedState.getInt(
                        if (adapter.itemCount == 0) "horizontal.wrapper.adapter.key_scroll_x"
                        else "horizontal.wrapper.adapter.key_scroll_x_${adapter.getItemId(0)}"
                    )
                }
            }
        }
    }

    override fun onProductClick(item: Product) {

        // The event is tracked only when the product has an id; navigation happens either way.
        item.id?.let {
            viewModel.trackEvent(
                KeyValuePair("product", it.toString())
            )
        }

        // The Z-axis exit and reenter transitions are set before navigating so they apply to this
        // move to product detail.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = 600
        }

        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = 600
        }

        navigateSafely(
            getNavController(),
            SearchFragmentDirections.actionSearchToProductDetail(
                item,
                null
            )
        )
    }

    override fun onLessonClick(item: Lesson) {
        // A lesson without an action is ignored completely, including tracking.
        val action = item.action ?: return
        item.id?.let {
            viewModel.trackEvent(
                KeyValuePair(
                    "lesson",
                    it.toString()
                )
            )
        }
        getParentMainFragment()?.handleAction(action, lesson = item)
    }

    /**
     * Returns the configured value, or null when no configs are loaded.
     */
    override fun getTitle(): String? =
        sessionState.configs?.no_access_img
}
