/*
 * Shows a home screen made of a swappable app bar header, a tag filter row and a vertical list of
 * category sections, all filled from the `Home` objects that `HomeViewModel`'s `loadHome` and
 * `updateHome` deliver to `bindHome`. `bindHome` inflates a new header layout into slot 0 of the
 * binding root only when the header type changes or no header exists. It then fills the header by
 * the type kept in `viewModel.appBarType`, updates the tag row, and diffs paired category adapters
 * inside a `ConcatAdapter` from a coroutine. Picking or clearing a tag replaces the tag list,
 * drops every category adapter and binds the stored home again. Lifecycle callbacks share three
 * handlers, a highlight countdown timer, a blink animation, and per-category horizontal scroll
 * offsets that `onPause` writes into `viewModel.savedState` and `bindHome` reads back.
 */
package com.garreno.app.ui.main.home

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.blur.DbCallback
import app.cast.isCastSessionActive
import app.home.ActionHomeToProductDetail
import app.home.AutoAdvanceTimer as HighlightTimer
import app.home.HomeAppBarListener
import app.home.HomeCategoryAdapter
import app.home.HomeCategoryAdapter2
import app.home.HomeViewModel
import app.home.LessonListener
import app.home.ProductListener
import app.image.BlurTransform
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import app.ui.anim.HomeItemAnimator
import app.ui.click.MarginItemDecoration
import app.ui.click.PageIndicatorDecoration
import ui.highlight.HighlightAdapter
import ui.highlight.CoordinatorHighlightHolder as TaggedHolder
import app.ui.adapters.DiffCallback
import app.ui.multiadapter.MultiTypeAdapter
import app.ui.pager.CarouselPageTransformer
import app.ui.recycler.setupRecycler
import app.util2.ImageLoadListener
import app.util2.getScreenWidth
import app.util2.isActivityAlive
import app.util2.loadImage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.databinding.HomeFragmentBinding
import com.garreno.persistence.model.Highlight
import com.garreno.persistence.model.Home
import com.garreno.persistence.model.HomeCategory
import com.garreno.persistence.model.HomeCover
import com.garreno.persistence.model.HomeTag
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Product
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Serves as both product and lesson listener: `addCategoryAdapter` passes this instance twice into
 * each `HomeCategoryAdapter`, so clicks in category rows land in `onProductClick` and
 * `onLessonClick`.
 */
class HomeFragment : BaseFragment(), ProductListener, LessonListener {


    /**
     * The currently inflated header layout, held at index 0 of the binding root. It is null before
     * the first bind and after `onDestroyView`. Nearly every view lookup goes through it with safe
     * calls, so those lookups do nothing while it is null.
     */
    var rootView: View? = null
    val viewModel: HomeViewModel by viewModel()

    /**
     * Casts the `BaseFragment` binding to this screen's concrete type. It is only usable once
     * `onCreateView` has assigned `binding`.
     */
    private val getBinding get() = binding as HomeFragmentBinding

    /**
     * Created once, on the first `bindHome` that reaches the list setup, and then kept for the
     * whole instance, so it outlives view recreation. Its `SHARED_STABLE_IDS` mode requires item
     * ids to be unique across all child adapters. `setIsolateViewTypes(false)` lets child adapters
     * share view type numbers and view holders.
     */
    lateinit var concatAdapter: ConcatAdapter

    /**
     * All three handlers post to the main thread. `onStop` clears every queued runnable on each of
     * them, so nothing they hold runs while the screen is stopped.
     */
    private val scrollHandler = Handler(Looper.getMainLooper())

    private val resumeHandler = Handler(Looper.getMainLooper())
    val stopHandler = Handler(Looper.getMainLooper())

    /**
     * Set only when the 5 s delayed runnable in `onResume` actually runs. If `onStop` cancels it
     * earlier, the next resume schedules it again.
     */
    var resumeDelayed = false

    /**
     * Lives as long as the instance, so the tag list survives view recreation. `bindHome` only
     * seeds it while it is empty. Its `selected` callback narrows the screen to one tag, and its
     * `host` callback clears the choice.
     */
    private val tagAdapter = MultiTypeAdapter(DiffCallback(16)).apply {
        selected = { _: Int, tag: HomeTag -> addSelectedTagAdapter(tag, null) }
        host = { _: Int, _: HomeTag -> clearSelectedTag() }
    }

    /**
     * Back always closes the whole activity. The callback is registered with the view lifecycle in
     * `onViewCreated`, so it goes away together with the view.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    /**
     * Added in `onResume` and removed in `onPause`. The `isResumed` check additionally drops
     * callbacks that arrive outside that window.
     */
    private val castStateListener = CastStateListener {
        if (!isResumed) return@CastStateListener

        updateCastIcon()
        refreshTagList()
    }


    /**
     * Null when the session holds no configs.
     */
    override fun getTitle() = sessionState.configs?.no_access_img

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyFadeThroughTransitions()

        // Any result posted under this key, whatever its bundle holds, opens the confirm-email
        // popup. It is registered in `onCreate`, so it follows the fragment rather than its view.
        setFragmentResultListener("request_key_confirm_email") { _, _ ->
            sharedViewModel.showConfirmEmailPopup()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The status bar stays transparent while this screen is shown. `onStop` restores
        // `colorPrimaryDark` and `onResume` makes it transparent again.
        requireActivity().window.statusBarColor = Color.TRANSPARENT
        binding = HomeFragmentBinding.inflate(inflater, container, false)

        // Wait with the enter transition until the home content is bound
        postponeEnterTransition()

        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gathers every `Parcelable` stored in the `scroll_state_bundle` entry of the view model's
        // saved state, keyed as in that bundle. Entries that are null, or not a `Parcelable` on
        // older platforms, are skipped.
        val savedState = viewModel.savedState
        val parcelables = mutableMapOf<String, Parcelable>()
        val restoredKeys = LinkedHashSet<String>()
        savedState?.getBundle("scroll_state_bundle")?.let { bundle ->
            for (key in bundle.keySet()) {

                // API 33 and later offers the typed `getParcelable`. Older releases need the
                // deprecated untyped call plus a safe cast.
                val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        key, Parcelable::class.java
                    )
                } else {
                    @Suppress("DEPRECATION") bundle.getParcelable(key) as? Parcelable
                }
                parcelable?.let {
                    parcelables[key] = it
                }
            }
        }

        getBinding.empty.title.text = getString(R.string.no_tags_selected)
        getBinding.empty.message.text = getString(R.string.description_tags)
        // Keeps the empty-state text at the top of its container instead of centered.
        getBinding.empty.container.gravity = Gravity.TOP

        getBinding.error.button.setOnClickListener {
            viewModel.retry()
        }

        // Setup back press handling
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Both streams go through the same bind. `bindHome` ignores null values, and it decides by
        // itself whether the header has to be rebuilt.
        viewModel.loadHome.observe(viewLifecycleOwner) {
            bindHome(it)
        }
        viewModel.updateHome.observe(viewLifecycleOwner) {
            bindHome(it)
        }

        // Only the notification badge depends on the user here, so a user change just redraws that
        // icon.
        sessionState.userLiveData.observe(viewLifecycleOwner) {
            updateNotificationIcon()
        }

        // Binds the stored home right away, before the observers first deliver (LiveData delivers
        // once the view lifecycle is started). With no stored home yet, nothing is bound.
        bindHome(viewModel.home)

        // Called right after the first bind, so the postponed enter transition waits no longer
        // than this synchronous bind.
        startPostponedEnterTransition()
    }


    override fun onDestroyView() {
        // The offset listener is removed from the old `AppBarLayout` while `rootView` still points
        // at it.
        appBarListener?.let { listener ->
            rootView?.findViewById<AppBarLayout>(R.id.appBar)?.removeOnOffsetChangedListener(listener)
        }
        carouselHelper = null
        super.onDestroyView()
        // Cleared after `super`, so the next `bindHome` sees a null `rootView`, inflates a fresh
        // header, and reuses the kept `appBarListener`.
        rootView = null
    }


    override fun onStop() {
        // Stops any category diff still running, so adapters are not changed while stopped.
        categoriesJob?.cancel()
        rootView?.findViewById<AppCompatButton>(R.id.button)?.clearAnimation()
        blinkAnimation.cancel()
        // `ViewPager2`'s first child is its internal `RecyclerView`. The holder at the current
        // page is looked up there and cast to `TaggedHolder`, and its animation is cancelled. When
        // no pager or holder is found this yields null and nothing is cancelled.
        val position =
            (rootView?.findViewById<ViewPager2>(R.id.viewPager)?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(
                rootView?.findViewById<ViewPager2>(R.id.viewPager)?.currentItem ?: 0
            ) as? TaggedHolder
        position?.let { TaggedHolder.cancelAnimation(it) }
        // Unregistering here pairs with the register calls in `bindHome`. Together with the timer
        // cancel, this stops highlight auto-advance while stopped.
        rootView?.findViewById<ViewPager2>(R.id.viewPager)
            ?.unregisterOnPageChangeCallback(pageChangeCallback)
        cancelHighlightTimer()
        scrollHandler.removeCallbacksAndMessages(null)
        resumeHandler.removeCallbacksAndMessages(null)
        stopHandler.removeCallbacksAndMessages(null)
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the tag refresh flag, and the cast icon is redrawn, because both may have
        // changed while the screen was away.
        refreshTagList()
        requireActivity().window.statusBarColor = Color.TRANSPARENT
        updateCastIcon()
        // A signed-in user gets the notification badge refreshed after 4000 ms.
        if (sessionState.isLoggedIn) {
            scrollHandler.postDelayed({
                updateNotificationIcon()
            }, 4000)
        } else {
            // `!= false` also holds when there is no parent main fragment: null `!= false` is
            // true. So a guest with no parent, or with notifications disabled, gets the delayed
            // transition start once per instance.
            if (getParentMainFragment()?.areNotificationsDisabled() != false && !resumeDelayed) {
                resumeHandler.postDelayed({
                    startPostponedEnterTransition()
                    resumeDelayed = true
                }, 5000)
            }
        }

        castContext?.addCastStateListener(castStateListener)
    }


    override fun onPause() {
        super.onPause()
        // `concatAdapter` does not exist until a home has been bound, so pausing before that
        // stores nothing.
        if (::concatAdapter.isInitialized) {
            concatAdapter.adapters.forEach { adapter ->
                if (adapter is HomeCategoryAdapter) {
                    val outState = viewModel.savedState
                    // Each horizontal row's offset is keyed by the id of its first item. For
                    // example, first item id 42 gives
                    // `horizontal.wrapper.adapter.key_scroll_x_42`, and an empty adapter uses the
                    // bare key. `bindHome` reads the same keys back when the list adapter is
                    // reattached.
                    outState.putInt(
                        if (adapter.itemCount == 0) "horizontal.wrapper.adapter.key_scroll_x"
                        else "horizontal.wrapper.adapter.key_scroll_x_" + adapter.getItemId(0),
                        adapter.scrollPosition
                    )
                }
            }
        }
        castContext?.removeCastStateListener(castStateListener)
    }

    override fun onProductClick(item: Product) {
        // Both transitions are set before navigating so they apply to this navigation. Forward
        // uses the Z axis, and returning plays it in reverse, each lasting 600 ms.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = 600L
        }

        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = 600L
        }
        // `ActionHomeToProductDetail` is built with the product and a null second argument.
        navigateSafely(navController, ActionHomeToProductDetail(item, null))
    }

    override fun onLessonClick(item: Lesson) {
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = 600L
        }

        // The same transitions are set even when the lesson has no action, in which case nothing
        // navigates.
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = 600L
        }

        // Handle action buttons
        item.action?.let { action ->
            getParentMainFragment()?.handleAction(action, lesson = item)
        }
    }


    /** Loads the home from the server again (after a result that may change what it shows). */
    fun refreshContent() = viewModel.retry()

    /**
     * The property's default getter would compile to `getParentMainFragment()`, which clashes with
     * the existing method of that JVM signature, so the getter gets another JVM name.
     */
    @get:JvmName("parentMainFragmentOrNull")
    val parentMainFragment: MainFragment? get() = getParentMainFragment()

    /**
     * Runs [onGranted] for a signed-in user. A guest is sent to the login screen instead (through
     * the main screen when there is one).
     */
    fun checkAccess(onGranted: () -> Unit) {
        val main = getParentMainFragment()
        // `redirectToLoginIfNeeded` returning true means the guest was sent to login, so
        // `onGranted` is skipped.
        if (main != null && MainFragment.redirectToLoginIfNeeded(main)) return
        // With no main screen, a guest is simply refused: nothing runs and nothing is shown.
        if (main == null && !sessionState.isLoggedIn()) return
        onGranted()
    }

    /**
     * Brings the screen in line with who is signed in: the notification icon is redrawn and the
     * home, whose content and access depend on the user, is loaded again.
     */
    fun syncLoginState() {
        updateNotificationIcon()
        viewModel.reload(null)
    }

    fun refreshTagList() {
        // Writes back the current boolean, or false when the value is null: true stays true, false
        // and null become false. Setting a LiveData value notifies its active observers even when
        // the value is equal, which is what makes this a refresh signal.
        viewModel.tagRefresh.value = viewModel.tagRefresh.value == true
    }

    fun updateCastIcon() {
        // Counts as connected when the session flag is on or a cast session is active. For
        // example, flag off but a session running shows the connected icon.
        val isCastConnected = sessionState.isCastEnabled() ||
                castContext?.isCastSessionActive == true
        // The cast icon is always made visible, whatever the connection state.
        rootView?.findViewById<ImageView>(R.id.switchProfile)?.visibility = View.VISIBLE
        rootView?.findViewById<ImageView>(R.id.switchProfile)
            ?.setImageResource(if (isCastConnected) R.drawable.ic_action_cast_connected else R.drawable.ic_action_cast)
    }

    /**
     * Wraps the `blurLayout` of a `carousel_card` header and receives the blurred images loaded by
     * `updateSearchQuery`. It is released and nulled whenever the header is rebuilt.
     */
    private var carouselHelper: DbCallback? = null
    /**
     * Replaced on every header rebuild. The carousel branches of `bindHome` run only after the
     * rebuild branch has set it at least once.
     */
    private lateinit var carouselAdapter: HighlightAdapter

    fun updateSearchQuery(url: String) {
        // Nothing is reloaded when the stored query already equals this url.
        if (viewModel.query == url) {
            return
        }
        viewModel.query = url
        // The current helper is released before a new image is requested. The callback reads
        // `carouselHelper` only when the image arrives, so it reaches whatever helper exists then.
        carouselHelper?.release()
        // The image is capped at 300 px square. A 1080 px wide screen gives 300, and a 240 px wide
        // screen gives 240.
        val maxSize = minOf(requireActivity().getScreenWidth(), 300)
        val context = requireContext()
        val onLoaded = { drawable: Drawable ->
            carouselHelper?.blur(drawable)
        }
        // The load is skipped when the activity is no longer alive. Otherwise Glide loads the
        // trimmed url, resizes it, blurs it, then center-crops it.
        if (context.isActivityAlive()) {
            Glide.with(context).load(url.trim()).override(maxSize, maxSize).transform(
                MultiTransformation(
                    BlurTransform(15, 1),
                    CenterCropTransform()
                )
            )
                .into(ImageLoadListener(onLoaded))
        }
    }

    fun updateMenuIcon(home: Home?) {
        // True only for a non-null, non-empty item list. A null home makes the chain null, and
        // null `== false` is false, so the icon is hidden.
        val hasMenu = home?.menu?.menuitems?.isNullOrEmpty() == false
        rootView?.findViewById<ImageView>(R.id.menu)?.visibility = if (hasMenu) View.VISIBLE
        else View.GONE

        if (hasMenu) {
            rootView?.findViewById<ImageView>(R.id.menu)?.run {
                // `toString()` on a null image yields the text "null", which is passed on as is.
                loadImage(home?.menu?.image.toString(), placeholderDrawable = R.drawable.ic_menu)
            }
        }
    }

    fun updateNotificationIcon() {
        rootView?.findViewById<ImageView>(R.id.notification)?.run {
            setImageResource(
                if ((sessionState.user?.notifications_count ?: 0) > 0) {
                    R.drawable.ic_notification_marked_top
                } else R.drawable.ic_notification_top
            )
        }
    }



    private fun bindHome(home: Home?) {
        // Null homes from either LiveData or the stored state are ignored.
        if (home == null) return

        // The header type is chosen only from highlights: any highlight gives "carousel", while
        // null or empty highlights give "card".
        val highlightLayout = if (home.highlights?.isNotEmpty() == true) {
            "carousel"
        } else "card"

        // The same type with a live header keeps the existing layout and only refreshes the menu
        // icon. Anything else rebuilds the header from scratch.
        if (highlightLayout == viewModel.appBarType && rootView != null) {
            updateMenuIcon(home)
        } else {
            // The item layout is chosen by comparing the type against "carousel_card" without
            // regard to case.
            val itemLayout =
                if (highlightLayout.equals("carousel_card", ignoreCase = true)) R.layout.item_highlight_card else R.layout.item_highlight
            // A new adapter is made for each rebuilt header. Item clicks run a highlight's
            // `action` and button clicks run its `second_action`.
            carouselAdapter = HighlightAdapter(DiffCallback(19) as DiffUtil.ItemCallback<Highlight>).apply { itemClickListener = onFirstBtnListener; buttonClickListener = onSecondBtnListener; itemViewType = itemLayout }
            val viewPager = rootView?.findViewById<ViewPager2>(R.id.viewPager)
            // The old pager loses its adapter before its header is removed.
            viewPager?.adapter = null
            carouselHelper?.release()
            carouselHelper = null

            // Any type not listed falls back to `app_bar_main`.
            val resId = when (highlightLayout) {
                "carousel" -> R.layout.app_bar_carousel
                "card" -> R.layout.app_bar_card
                "carousel_card" -> R.layout.app_bar_carousel_card
                else -> R.layout.app_bar_main
            }

            val root = getBinding.root
            // Only a child 0 that holds an `appBar` is taken out. On the first bind child 0 is
            // other content and must stay.
            if (root[0].findViewById<View>(R.id.appBar) != null) {
                getBinding.root.removeViewAt(0)
            }
            // The header is inflated without attaching and then inserted at index 0, so it sits
            // before the other children of the root.
            this.rootView = LayoutInflater.from(requireContext()).inflate(resId, getBinding.root, false)
            getBinding.root.addView(this.rootView, 0)

            // Every header layout must contain a `toolbar`. The `!!` throws otherwise.
            setupToolbar(this.rootView?.findViewById<MaterialToolbar>(R.id.toolbar)!!, title = "")




            // One listener is created per instance and reused across headers. Removing it before
            // adding keeps it registered only once on this `AppBarLayout`.
            if (appBarListener == null) {
                appBarListener = HomeAppBarListener(this@HomeFragment)
            }
            rootView?.findViewById<AppBarLayout>(R.id.appBar)?.removeOnOffsetChangedListener(appBarListener)
            rootView?.findViewById<AppBarLayout>(R.id.appBar)?.addOnOffsetChangedListener(appBarListener)

            rootView?.findViewById<ImageButton>(R.id.search)?.setOnClickListener {
                getParentMainFragment()?.openSearch()
            }

            rootView?.findViewById<ImageButton>(R.id.notification)?.setOnClickListener {
                getParentMainFragment()?.openNotifications()
            }

            rootView?.findViewById<TextView>(R.id.profileSwitch)?.setOnClickListener {
                getParentMainFragment()?.navigateToProfileManager()

            }

            rootView?.findViewById<ImageView>(R.id.switchProfile)
                ?.setOnClickListener {
                    getParentMainFragment()?.navigateToProfileManager()
                }

            rootView?.findViewById<AppCompatButton>(R.id.button)?.setOnClickListener {
                // These buttons read `viewModel.home` at click time, not the home that was bound
                // here.
                viewModel.home?.main?.action?.let { action ->
                    getParentMainFragment()?.handleAction(action)
                }
            }

            rootView?.findViewById<AppCompatButton>(R.id.btnFirst)?.setOnClickListener {
                viewModel.home?.main?.second_action?.let { action ->
                    getParentMainFragment()?.handleAction(action)
                }
            }

            rootView?.findViewById<ImageView>(R.id.menu)
                ?.setOnClickListener { getParentMainFragment()?.showMenu(viewModel.home?.menu) }

            updateCastIcon()
            updateMenuIcon(home)
            // Stored last, so the next bind with the same type takes the cheap path above.
            viewModel.appBarType = highlightLayout
        }


        // Without cover data the main/highlights of the stored home stay untouched
        run appBar@{
            // The stored type decides what is filled. After a rebuild it equals the type just
            // computed.
            when (viewModel.appBarType) {
                "carousel" -> {
                    // An adapter of null means a freshly inflated pager, so adapter, indicator and
                    // transformer are installed only once per header.
                    val carouselItems = home.highlights
                    updateNotificationIcon()
                    rootView?.findViewById<ViewPager2>(R.id.viewPager)?.apply {
                        if (adapter == null) {
                            adapter = carouselAdapter
                            addItemDecoration(PageIndicatorDecoration())
                            setPageTransformer(CarouselPageTransformer())
                        }
                        // Unregister then register keeps exactly one page callback on the pager.
                        unregisterOnPageChangeCallback(pageChangeCallback)
                        registerOnPageChangeCallback(pageChangeCallback)
                        // The timer interval comes from `viewModel.home`, which on a first load is
                        // still null or the previous home, so there the timer may not start.
                        startHighlightTimer()
                        carouselAdapter.submitList(carouselItems)
                    }
                }

                "card" -> {

                    // Besides ending this block, returning here still lets the tag row and
                    // categories below be bound.
                    val main = home.main ?: return@appBar
                    val linearLayout = rootView?.findViewById<TextView>(R.id.summary)
                    val button = rootView?.findViewById<AppCompatButton>(R.id.button)
                    val button1 = rootView?.findViewById<AppCompatButton>(R.id.btnFirst)

                    rootView?.findViewById<TextView>(R.id.title)?.apply {
                        text = main.title
                    }

                    updateNotificationIcon()

                    linearLayout?.apply {
                        text = main.subtitle
                        // A null or empty subtitle hides the summary view entirely.
                        visibility =
                            if (main.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }

                    rootView?.findViewById<ImageView>(R.id.preview)?.run {
                        loadImage(main.image.toString(), placeholderDrawable = R.drawable.ic_image_placeholder)
                    }

                    button?.apply {
                        text = main.cta_caption
                        // Each button is shown only when its caption is non-empty.
                        visibility =
                            if (main.cta_caption.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }

                    button1?.apply {
                        text = main.cta_caption_second
                        visibility =
                            if (main.cta_caption_second.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    // Only the first button (`R.id.button`) blinks.
                    updateBlinkAnimation(main)
                }

                "regular" -> {

                    val main = home.main ?: return@appBar
                    val linearLayout = rootView?.findViewById<TextView>(R.id.summary)
                    val button = rootView?.findViewById<AppCompatButton>(R.id.button)

                    rootView?.findViewById<TextView>(R.id.title)?.apply {
                        text = main.title
                    }

                    updateNotificationIcon()

                    linearLayout?.apply {
                        text = main.subtitle
                        visibility =
                            if (main.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }

                    rootView?.findViewById<ImageView>(R.id.preview)?.run {
                        loadImage(main.image.toString(), placeholderDrawable = R.drawable.ic_image_placeholder)
                    }

                    button?.apply {
                        text = main.cta_caption
                        visibility =
                            if (main.cta_caption.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    updateBlinkAnimation(main)
                }

                "carousel_card" -> {
                    val carouselItems = home.highlights
                    updateNotificationIcon()
                    val slidePager = rootView?.findViewById<ViewPager2>(R.id.viewPager)
                    // The blur helper is created once per header and dropped on the next rebuild.
                    // The cast throws if the layout lacks `blurLayout`.
                    if (carouselHelper == null) {
                        carouselHelper =
                            DbCallback(rootView?.findViewById<FrameLayout>(R.id.blurLayout) as ViewGroup)
                    }

                    slidePager?.apply {
                        // Captured before the adapter is set, so the jump to page 0 happens only
                        // on the pager's first fill.
                        val fresh = adapter == null
                        if (adapter == null) {
                            adapter = carouselAdapter
                            addItemDecoration(PageIndicatorDecoration())
                            addItemDecoration(MarginItemDecoration(requireContext()))
                        }
                        unregisterOnPageChangeCallback(pageChangeCallback)
                        registerOnPageChangeCallback(pageChangeCallback)
                        startHighlightTimer()
                        carouselAdapter.submitList(carouselItems)
                        if (fresh) {
                            // Posted so the jump runs after the submitted list has been laid out.
                            post { setCurrentItem(0) }
                        }
                    }
                }
            }

            // The cover and highlights are copied into the stored home. With no stored home yet
            // this does nothing, and the coroutine below stores the whole home instead.
            viewModel.home?.main = home.main

            viewModel.home?.highlights = home.highlights
        }

        val recyclerView = rootView?.findViewById<RecyclerView>(R.id.tagRecycler)
        // This is the filtered tag list, not an adapter. An empty result hides the row and drops
        // any selected tag.
        val adapter = HomeViewModel.filterTags(home.tags)

        if (adapter.isEmpty()) {
            (recyclerView)?.visibility = View.GONE
            if (viewModel.selectedTag != null) {
                clearSelectedTag()
            }
        } else {
            (recyclerView)?.visibility = View.VISIBLE
            val currentAdapter = recyclerView?.adapter
            // A row without an adapter is fresh, so its animator and restoration policy are set up
            // once.
            if (currentAdapter == null) {
                recyclerView?.itemAnimator = HomeItemAnimator(1).apply {
                    moveDuration = 250L
                    removeDuration = 250L
                    addDuration = 250L
                }
                tagAdapter.stateRestorationPolicy =
                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                // The tag list is seeded only while empty, because the adapter keeps its list
                // across view recreation. With a remembered tag, the one-tag list is rebuilt
                // instead, and that call also rebinds the home.
                if (tagAdapter.itemCount == 0) {
                    viewModel.selectedTag?.let {
                        addSelectedTagAdapter(it, home)
                    } ?: run {
                        tagAdapter.submitList(adapter)
                    }
                }
                recyclerView?.adapter = tagAdapter

            } else {
                val currentHome = viewModel.home
                // Later binds resubmit tags only when they changed and no tag is selected. While a
                // tag is selected, the row keeps showing just that tag.
                if (currentHome?.tags != home.tags && viewModel.selectedTag == null) {
                    tagAdapter.submitList(adapter)
                }
            }
        }

        // A fresh list view has no adapter. On the first bind `concatAdapter` is created; on later
        // views its rows get their saved offsets back.
        if (getBinding.homeRecyclerView.adapter == null) {
            getBinding.homeRecyclerView.setupRecycler()
            getBinding.homeRecyclerView.itemAnimator = HomeItemAnimator(0).apply {
                addDuration = 400L
                removeDuration = 250L
            }
            getBinding.homeRecyclerView.setHasFixedSize(true)
            if (!::concatAdapter.isInitialized) {
                concatAdapter = ConcatAdapter(
                    ConcatAdapter.Config.Builder().setIsolateViewTypes(false).setStableIdMode(
                        ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS
                    ).build()
                )
            } else {
                concatAdapter.adapters.forEach { categoryAdapter ->
                    if (categoryAdapter is HomeCategoryAdapter) {
                        val savedState = viewModel.savedState
                        // `Bundle.getInt` returns 0 for a key that was never stored, so unknown
                        // rows start at the left edge.
                        categoryAdapter.scrollPosition = savedState.getInt(
                            if (categoryAdapter.itemCount == 0) "horizontal.wrapper.adapter.key_scroll_x"
                            else "horizontal.wrapper.adapter.key_scroll_x_" + categoryAdapter.getItemId(0)
                        )
                    }
                }
            }
            getBinding.homeRecyclerView.adapter = concatAdapter
        }

        getBinding.loading.root.visibility = View.GONE
        // Only the latest bind may change the category adapters, so an earlier diff that is still
        // running is cancelled.
        categoriesJob?.cancel()
        categoriesJob = lifecycleScope.launch {
            if (!::concatAdapter.isInitialized && !isResumed) {
                return@launch
            }

            val filteredCategories = viewModel.filterCategoriesByTag(home)

            // An empty list means a first load or a list cleared by a tag change. Each category
            // gets a pair of adapters at 2i and 2i+1: three categories fill positions 0 to 5.
            if (concatAdapter.itemCount == 0) {
                // First load - add all categories
                filteredCategories.forEachIndexed { index, category ->
                    addCategoryAdapter(this@HomeFragment, category, index * 2)
                }
                viewModel.home = home
            } else {
                // Update existing categories

                val samePage = viewModel.filterCategoriesByTag(viewModel.home)

                if (home.tags != viewModel.home?.tags) {
                    viewModel.home?.tags = home.tags
                }

                if (home.menu != viewModel.home?.menu) {
                    viewModel.home?.menu = home.menu
                }

                // When the shown categories are unchanged, this returns early. The stored home
                // keeps its old categories but takes the new tags and menu, and the empty view is
                // left as it was.
                if (samePage == filteredCategories) return@launch
                // Update existing adapters
                concatAdapter.adapters.asReversed().forEach { existingAdapter ->
                    val existingCategoryId = when (existingAdapter) {
                        is HomeCategoryAdapter -> if (existingAdapter.itemCount == 0) -1
                        else existingAdapter.currentList[0].id ?: -1

                        is HomeCategoryAdapter2 -> if (existingAdapter.itemCount == 0) -1
                        else existingAdapter.currentList[0].id ?: -1

                        else -> -1
                    }
                    val updatedCategory =
                        filteredCategories.find { it.id == existingCategoryId }
                    // A match resubmits the single updated category to that adapter. Since both
                    // halves of a pair carry the same id, both are updated or both are removed.
                    if (updatedCategory != null) {
                        when (existingAdapter) {
                            is HomeCategoryAdapter -> existingAdapter.submitList(
                                listOf(updatedCategory)
                            )

                            is HomeCategoryAdapter2 -> existingAdapter.submitList(
                                listOf(updatedCategory)
                            )
                        }
                    } else {
                        concatAdapter.removeAdapter(existingAdapter)
                    }
                }
                // Add new categories that don't exist yet
                filteredCategories.forEachIndexed { index, category ->
                    val existingAdapter = viewModel.home?.homeCategories?.find {
                        it.id == category.id
                    }
                    if (existingAdapter == null) {
                        addCategoryAdapter(this@HomeFragment, category, index * 2)
                    }
                }

                viewModel.home = home
            }

            // The empty view tracks only whether any category passed the current tag filter.
            if (filteredCategories.isEmpty()) {
                getBinding.empty.container.visibility = View.VISIBLE
            } else {
                getBinding.empty.container.visibility = View.GONE
            }
        }
    }

    /**
     * Kept across view recreation and attached to each new `AppBarLayout` in `bindHome`.
     */
    private var appBarListener: HomeAppBarListener? = null

    /**
     * Loaded on first use. A single animation instance is shared by every blink start and check.
     */
    private val blinkAnimation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.blink_animation)
    }
    private val onFirstBtnListener = { item: Highlight ->
        item.action?.let { action -> getParentMainFragment()?.handleAction(action) }
    }
    private val onSecondBtnListener = { item: Highlight ->
        item.second_action?.let { action -> getParentMainFragment()?.handleAction(action) }
    }
    /**
     * A running blink is left alone so repeated binds do not restart it. A null or false
     * `blink_button` stops it.
     */
    private fun updateBlinkAnimation(main: HomeCover) {
        if (main.blink_button == true) {
            if (!blinkAnimation.hasStarted() || blinkAnimation.hasEnded()) {
                rootView?.findViewById<AppCompatButton>(R.id.button)?.clearAnimation()
                rootView?.findViewById<AppCompatButton>(R.id.button)
                    ?.startAnimation(blinkAnimation)
            }
        } else {
            rootView?.findViewById<AppCompatButton>(R.id.button)?.clearAnimation()
        }

    }

    /**
     * Each page change restarts the countdown, so the interval is measured from the last page the
     * user or the timer selected.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            cancelHighlightTimer()
            startHighlightTimer()
        }
    }

    private var highlightTimer: CountDownTimer? = null

    fun cancelHighlightTimer() {
        highlightTimer?.cancel()
        highlightTimer = null
    }

    fun startHighlightTimer() {
        // A missing or non-positive `highlight_timer` means no auto-advance, and any running timer
        // is cancelled.
        val autoScrollInterval = viewModel.home?.highlight_timer ?: 0L
        if (autoScrollInterval > 0L) {
            cancelHighlightTimer()
            // Any running timer is cancelled first, so at most one countdown exists. The timer is
            // started with this instance.
            highlightTimer = HighlightTimer(autoScrollInterval, this).start()
        } else {
            cancelHighlightTimer()
        }
    }

    fun clearCategoryAdapters() {
        if (!::concatAdapter.isInitialized) return
        // Removed in reverse order, from the end of the list. Before `concatAdapter` exists this
        // does nothing.
        concatAdapter.adapters.asReversed().forEach {
            concatAdapter.removeAdapter(it)
        }
    }

    fun addSelectedTagAdapter(tag: HomeTag, home: Home?) {
        clearCategoryAdapters()
        // Tags come from the given home, or else from the tag list already shown.
        val tags: Iterable<HomeTag> = home?.tags ?: tagAdapter.currentList.filterIsInstance<HomeTag>()
        val list = ArrayList<HomeTag>()
        // The new list is a `HomeTag(null)` entry first, then only the matching tag marked
        // selected. For example, tags 1 and 2 with 2 picked give that null-id tag plus tag 2
        // selected. If nothing matches, only the null-id entry remains.
        list.add(0, HomeTag(null))
        tags.forEach {
            if (it.id == tag.id) {
                list.add(it.copy(isSelected = true))
            }
        }
        // Only after the diff is committed are the tag stored and the home rebound. Because the
        // categories were just cleared, that bind takes the first-load path with the tag filter.
        tagAdapter.submitList(list.toList()) {
            viewModel.selectedTag = tag
            bindHome(viewModel.home)
        }
    }

    fun clearSelectedTag() {
        // Categories are cleared even when no tag is selected, and that case returns without
        // rebinding.
        clearCategoryAdapters()
        if (viewModel.selectedTag == null) return
        // Rebuilt from the stored home's filtered tags: every selected mark is cleared and every
        // null-id entry is dropped.
        val list = ArrayList(HomeViewModel.filterTags(viewModel.home?.tags))
        list.toList().forEachIndexed { index, tag ->
            if (tag.isSelected == true) {
                list[index] = tag.copy(isSelected = false)
            }
        }
        list.removeAll { it.id == null }
        tagAdapter.submitList(list.toList()) {
            viewModel.selectedTag = null
            bindHome(viewModel.home)
        }
    }

    /**
     * Holds the latest category diff so that `onStop` and the next bind can cancel it.
     */
    private var categoriesJob: Job? = null

    companion object {
        /**
         * Adds one category as two adapters, a `HomeCategoryAdapter2` at `integer` and a
         * `HomeCategoryAdapter` at `integer + 1`. Callers pass twice the category's index. Nothing
         * is added before `concatAdapter` exists.
         */
        fun addCategoryAdapter(
            homeFragment: HomeFragment,
            category: HomeCategory,
            integer: Int
        ) {
            if (!homeFragment::concatAdapter.isInitialized) return
            homeFragment.concatAdapter.apply {
                // The full screen width is handed to the row adapter, without the 300 px cap used
                // for the blur.
                val maxSize = homeFragment.requireActivity().getScreenWidth()
                val itemAdapter = HomeCategoryAdapter2().apply {
                    // Stable ids are needed by the `SHARED_STABLE_IDS` mode of `concatAdapter`.
                    // `PREVENT_WHEN_EMPTY` holds back restored scroll state until the adapter has
                    // content.
                    setHasStableIds(true)
                    stateRestorationPolicy =
                        RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                    submitList(listOf(category))
                }

                addAdapter(
                    integer, itemAdapter
                )
                addAdapter(
                    integer + 1, HomeCategoryAdapter(
                        homeFragment,
                        homeFragment,
                        maxSize
                    ).apply {
                        stateRestorationPolicy =
                            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                        setHasStableIds(true)
                        submitList(listOf(category))
                    }
                )
            }
        }
    }
}
