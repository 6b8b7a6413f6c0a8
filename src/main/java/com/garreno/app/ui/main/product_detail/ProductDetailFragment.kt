package com.garreno.app.ui.main.product_detail

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.productdetail.LessonAdapter
import app.productdetail.ModuleAdapter
import app.productdetail.ModuleCallback
import app.productdetail.ProductDetailCallback
import app.productdetail.ProductDetailClickListener
import app.productdetail.ProductDetailFragmentArgs
import app.productdetail.ProductDetailRef
import app.productdetail.ProductDetailViewModel
import app.util2.loadImage
import cast.CastUtils
import com.garreno.app.R
import com.garreno.app.api.Resource
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.ProductDetailFragmentBinding
import com.garreno.app.ui.main.MainFragment
import com.garreno.persistence.download.DownloadActions
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Module
import com.garreno.persistence.model.Product
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * A product with its modules (an accordion: a tapped module shows or hides its lessons), its lesson
 * downloads, its favorite flag and its certificate. A product the user may not open shows the
 * server's no-access image over its cover.
 */
class ProductDetailFragment : BaseFragment(), ModuleCallback, ProductDetailRef {

    private val productViewModel: ProductDetailViewModel by koinViewModel()

    /** The product shown, first from the arguments and then as the server sent it. */
    var product: Product? = null

    /** Runs the delayed certificate download. */
    val handler: Handler = Handler(Looper.getMainLooper())

    var selectedIndex: Int = 0

    /** The app bar is expanded after the first successful load. */
    var expandOnLoad: Boolean = true

    /** Set while loading, so the app bar expands once the product arrives. */
    var pendingExpand: Boolean = false

    /** The adapter position of the last lesson row tapped for a download. */
    var lastPosition: Int = 0

    /** One module row and its lesson rows per module, in the product's order. */
    private val sections: ArrayList<Pair<ModuleAdapter, LessonAdapter>> = ArrayList()

    private var downloadReceiver: DownloadCompleteReceiver? = null

    fun binding(): ProductDetailFragmentBinding = binding as ProductDetailFragmentBinding

    fun getBinding(): ProductDetailFragmentBinding = binding()

    fun viewModel(): ProductDetailViewModel = productViewModel

    fun getViewModel(): ProductDetailViewModel = productViewModel

    fun navController(): NavController = getNavController()

    fun navigateSafely(navController: NavController, directions: NavDirections) {
        BaseFragment.navigateSafely(this, navController, directions)
    }

    fun findMainFragment(): MainFragment? = getParentMainFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSharedAxisXEnterTransitions()
        val args = ProductDetailFragmentArgs.fromBundle(requireArguments())
        product = args.product
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductDetailFragmentBinding.inflate(inflater, container, false)
        return binding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding()
        b.content.recycler.layoutManager = LinearLayoutManager(requireContext())
        b.content.toolbar.setNavigationIcon(2131230920)
        b.content.toolbar.setNavigationOnClickListener { getNavController().popBackStack() }

        b.header.castStatus.setOnClickListener(ProductDetailClickListener(this, 0))
        b.header.actionButton.setOnClickListener(ProductDetailClickListener(this, 1))
        b.header.favoriteIcon.setOnClickListener(ProductDetailClickListener(this, 2))
        b.header.certificateIcon.setOnClickListener(ProductDetailClickListener(this, 3))
        b.header.descriptionIcon.setOnClickListener(ProductDetailClickListener(this, 4))
        b.header.nextLesson.setOnClickListener(ProductDetailClickListener(this, 5))

        product?.let { bindHeader(it) }

        productViewModel.productLiveData.observe(viewLifecycleOwner, ProductDetailObserver(this))
        productViewModel.certificateState.observe(viewLifecycleOwner, Observer { ProductDetailCallback(this, 1).invoke(it) })
        // Each favorite request runs while observed; once the server answers, the icon shows the new state.
        val favoriteObserver = Observer<Resource<Any>> { resource ->
            if (resource.status == Resource.Status.SUCCESS) product?.let { bindHeader(it) }
        }
        productViewModel.addFavorite.result.observe(viewLifecycleOwner, favoriteObserver)
        productViewModel.removeFavorite.result.observe(viewLifecycleOwner, favoriteObserver)

        val receiver = DownloadCompleteReceiver(this)
        ContextCompat.registerReceiver(
            requireContext(), receiver, IntentFilter("status_" + requireContext().packageName),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        downloadReceiver = receiver

        reloadProduct()
    }

    override fun onResume() {
        super.onResume()
        updateCastIcon()
    }

    override fun onDestroyView() {
        downloadReceiver?.let { requireContext().unregisterReceiver(it) }
        downloadReceiver = null
        handler.removeCallbacksAndMessages(null)
        sections.clear()
        super.onDestroyView()
    }

    /** Asks the server for the product again. */
    fun reloadProduct() {
        product?.id?.let { productViewModel.loadProduct(it) }
    }

    fun refreshContent() {
        reloadProduct()
    }

    fun refreshProduct() {
        reloadProduct()
    }

    fun showLoading() {
        binding().content.recycler.visibility = View.INVISIBLE
    }

    fun hideLoading() {
        binding().content.recycler.visibility = View.VISIBLE
    }

    /**
     * Reads the downloads of the product's lessons, then shows the product with them.
     */
    suspend fun getProductDownloadsAndSetData(product: Product) {
        val context: Context = context ?: return
        val downloads = ArrayList<DownloadItem>()
        product.modules?.forEach { module ->
            module.lessons?.forEach { lesson ->
                lesson.id?.let { id -> DownloadActions.findDownloadItem(id, context)?.let { downloads.add(it) } }
            }
        }
        productViewModel.downloads = downloads
        if (binding == null) return
        setData(product)
    }

    /**
     * Reads the download of one lesson again (after it finished or was deleted) and redraws its row.
     */
    suspend fun updateLessonDownload(moduleId: Int, lessonId: Int) {
        val context: Context = context ?: return
        val item = DownloadActions.findDownloadItem(lessonId, context)
        val downloads = ArrayList(productViewModel.downloads ?: emptyList())
        downloads.removeAll { it.lesson_id == lessonId }
        item?.let { downloads.add(it) }
        productViewModel.downloads = downloads
        sections.forEach { (moduleAdapter, lessonAdapter) ->
            if (moduleAdapter.currentList.firstOrNull()?.id == moduleId) {
                val index = lessonAdapter.lessons?.indexOfFirst { it.id == lessonId } ?: -1
                if (index >= 0) lessonAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun setData(product: Product) {
        this.product = product
        val b = binding()
        hideLoading()
        b.loadingLayout.layout.visibility = View.GONE
        val modules = product.modules ?: ArrayList()
        b.emptyLayout.layout.visibility = if (modules.isEmpty()) View.VISIBLE else View.GONE
        bindHeader(product)

        // The module of the lesson to open (or to continue with) starts open, the others closed,
        // unless the server says otherwise.
        val openLessonId = ProductDetailFragmentArgs.fromBundle(requireArguments()).lesson?.id
            ?: product.next_lesson?.lesson?.id
        modules.forEachIndexed { index, module ->
            if (module.accordion_open == null) {
                module.accordion_open = if (openLessonId != null) {
                    module.lessons?.any { it.id == openLessonId } == true
                } else {
                    index == 0
                }
            }
        }

        val access = getDataStore()
        sections.clear()
        val concatAdapter = ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build())
        modules.forEach { module ->
            val moduleAdapter = ModuleAdapter(MODULE_DIFF)
            moduleAdapter.callback = this
            moduleAdapter.submitList(listOf(module))
            val lessonAdapter = LessonAdapter()
            lessonAdapter.userAccess = access
            lessonAdapter.listener = this
            lessonAdapter.product = product
            lessonAdapter.module = module
            lessonAdapter.lessons = if (module.accordion_open != false) module.lessons else ArrayList()
            sections.add(moduleAdapter to lessonAdapter)
            concatAdapter.addAdapter(moduleAdapter)
            concatAdapter.addAdapter(lessonAdapter)
        }
        b.content.recycler.adapter = concatAdapter
        updateCastIcon()
    }

    private fun bindHeader(product: Product) {
        val b = binding()
        b.content.collapsingToolbar.title = product.name
        b.header.title.text = product.name
        b.header.shortDesc.text = product.short_desc
        b.header.shortDesc.visibility = if (product.short_desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        (product.image ?: product.thumb)?.let { b.content.coverImage.loadImage(it) }

        // A product the user may not open shows the no-access image over its cover.
        if (!product.hasAccess()) {
            b.content.noAccessImage.visibility = View.VISIBLE
            getSessionState().getConfigs()?.no_access_img?.let { b.content.noAccessImage.loadImage(it) }
        } else {
            b.content.noAccessImage.visibility = View.GONE
        }

        b.header.favoriteIcon.setImageResource(if (product.favorite == true) 2131230961 else 2131230962)
        b.header.certificateIcon.visibility = if (product.certificateUrl.isNullOrBlank()) View.GONE else View.VISIBLE

        val next = product.next_lesson?.lesson
        b.header.nextLesson.visibility = if (next != null) View.VISIBLE else View.GONE
        b.header.nextLessonTitle.text = next?.name
        b.header.actionButton.text = getString(if (next != null) R.string.product_continue else R.string.product_start)
    }

    /**
     * Opens the lesson to continue with, or else the first lesson of the product.
     */
    fun onActionClick() {
        val product = product ?: return
        val lesson = product.next_lesson?.lesson
            ?: product.modules?.firstOrNull { !it.lessons.isNullOrEmpty() }?.lessons?.firstOrNull()
        lesson?.let { openLesson(it) }
    }

    fun onLessonSelected(lesson: Lesson) {
        openLesson(lesson)
    }

    /**
     * Opens a lesson through its action, which the server sets (a lesson the user may not open
     * carries a PAYWALL action). A lesson without an action opens directly.
     */
    fun openLesson(lesson: Lesson) {
        val mainFragment = findMainFragment() ?: return
        val action = lesson.action
        if (action != null) {
            MainFragment.handleAction(mainFragment, action, product, lesson)
        } else {
            mainFragment.openLessonScreen(lesson)
        }
    }

    /**
     * Closes [module] (when given) and shows or hides each module's lessons as its accordion says.
     */
    fun collapseModule(module: Module?) {
        module?.accordion_open = false
        applyAccordion()
    }

    /**
     * Opens [module]; with [closeOthers] every other module closes, with [scroll] the list scrolls
     * to the module.
     */
    fun expandModule(module: Module, closeOthers: Boolean, scroll: Boolean) {
        module.accordion_open = true
        if (closeOthers) {
            sections.forEach { (moduleAdapter, _) ->
                val other = moduleAdapter.currentList.firstOrNull()
                if (other != null && other !== module && other.accordion_open != false) {
                    other.accordion_open = false
                    moduleAdapter.notifyItemChanged(0)
                }
            }
        }
        applyAccordion()
        if (scroll) {
            var position = 0
            for ((moduleAdapter, lessonAdapter) in sections) {
                if (moduleAdapter.currentList.firstOrNull() === module) break
                position += moduleAdapter.itemCount + lessonAdapter.itemCount
            }
            binding().content.recycler.smoothScrollToPosition(position)
        }
    }

    private fun applyAccordion() {
        sections.forEach { (moduleAdapter, lessonAdapter) ->
            val module = moduleAdapter.currentList.firstOrNull() ?: return@forEach
            val lessons = if (module.accordion_open != false) module.lessons else ArrayList()
            if (lessonAdapter.lessons !== lessons) {
                lessonAdapter.lessons = lessons
                lessonAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows whether something is cast, and marks the lesson being cast in the lists.
     */
    fun updateCastIcon() {
        val b = binding as ProductDetailFragmentBinding? ?: return
        val castContext = castContext
        val casting = castContext != null && CastUtils.isCasting(castContext)
        b.header.castStatus.visibility = if (casting) View.VISIBLE else View.GONE
        val castLessonId = if (casting) {
            castContext?.sessionManager?.currentCastSession?.remoteMediaClient?.mediaInfo?.customData
                ?.optInt("lesson_id", -1)?.takeIf { it >= 0 }
        } else {
            null
        }
        sections.forEach { (_, lessonAdapter) ->
            if (lessonAdapter.currentLessonId != castLessonId) {
                lessonAdapter.currentLessonId = castLessonId
                lessonAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /** An instance to test a shown fragment's class against. */
        @JvmField
        val FACTORY: ProductDetailFragment = ProductDetailFragment()

        private val MODULE_DIFF: DiffUtil.ItemCallback<Module> = object : DiffUtil.ItemCallback<Module>() {
            override fun areItemsTheSame(oldItem: Module, newItem: Module): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Module, newItem: Module): Boolean = oldItem == newItem
        }
    }
}
