/*
 * Builds the profile screen. onCreateView inflates the layout, resolves each required view by hand
 * and packs them into a ProfileAppBarBinding nested inside a ProfileFragmentBinding. onViewCreated
 * then wires the click listeners, the app bar offset listener and the menu list, and registers an
 * observer that re-runs bindUserData whenever the session's user state emits. bindUserData fills
 * the header from the session user and, once the menu adapter exists, rebuilds the menu through
 * buildMenuItems, which reads both the session state and the stored preferences. The toolbar menu
 * is registered against the view's lifecycle, and onStop resets the status bar color.
 */
package com.garreno.app.ui.main.profile

import app.ui.adapters.MultiViewTypeAdapter
import F8.AdapterWrapper
import views.ViewFinder
import H4.FragmentUtils
import editprofile.EditProfileDialogClickListener
import androidx.core.content.ContextCompat as ContextColors
import com.garreno.app.databinding.ProfileAppBarBinding
import com.garreno.app.databinding.ProfileFragmentBinding
import com.garreno.app.databinding.SizeProgressBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.main.profile.model.ProfileMenuItem
import com.garreno.app.ui.main.profile.model.ProfileMenuItem.CERTIFICATES
import com.garreno.app.ui.main.profile.model.ProfileMenuItem.MY_ACTIVITY
import com.garreno.app.ui.main.profile.model.ProfileMenuItem.MY_DOWNLOADS
import com.garreno.app.ui.main.profile.model.ProfileMenuItem.MY_LIST
import com.garreno.app.ui.main.profile.model.ProfileMenuItem.MY_NOTEBOOK
import com.garreno.app.ui.main.profile.model.ProfileMenuItem.MY_PURCHASES
import com.garreno.app.ui.main.profile.model.ProfileMenuItem.MY_SUBSCRIPTIONS
import com.garreno.persistence.model.CustomButton
import com.garreno.app.ui.main.settings.isValid
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import androidx.navigation.ActionOnlyNavDirections as NavActionDirections
import app.ui.listeners.DialogCancelListener
import app.util2.addAnimation
import app.util2.loadImage
import k8.ProfileClickListener
import k8.ProfileOffsetChangedListener
import profile.ProfileViewModel
import app.profile.CustomButtonListener
import app.profile.ProfileMenuListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class ProfileFragment : BaseFragment(), MenuProvider, ProfileMenuListener, CustomButtonListener {

    /**
     * Resolved lazily through Koin's viewModel delegate, scoped to this fragment.
     */
    private val viewModel by viewModel<ProfileViewModel>()

    /**
     * Casts the base class's binding on every read, so reading it before onCreateView has stored a
     * ProfileFragmentBinding makes the cast fail.
     */
    val profileBinding: ProfileFragmentBinding get() = binding as ProfileFragmentBinding

    /**
     * bindUserData checks isInitialized before resubmitting to this adapter, because onViewCreated
     * calls bindUserData before this adapter is created.
     */
    lateinit var mainMenuAdapter: MultiViewTypeAdapter

    /**
     * Its submitted list holds mainMenuAdapter itself as the only element, and this wrapper is the
     * first child of concatAdapter.
     */
    lateinit var mainMenuAdapterWrapper: AdapterWrapper

    /**
     * Holds the profile_buttons from the stored configs that pass isValid; they are shown after
     * the main menu.
     */
    lateinit var customButtonsMenuAdapter: MultiViewTypeAdapter

    /**
     * Created once per fragment instance and kept across view recreations, so onViewCreated
     * removes it before adding it, and onDestroyView detaches it from the old app bar.
     */
    @JvmField
    var offsetChangedListener: ProfileOffsetChangedListener? = null

    /**
     * Joins the wrapped main menu and the custom buttons into the single adapter of
     * recyclerMenuOptions.
     */
    lateinit var concatAdapter: ConcatAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyFadeThroughTransitions()
        // The status bar is applied here and again in onResume, because onStop sets its color to
        // colorBackground each time the fragment stops.
        FragmentUtils.applyStatusBar(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the returned root is later cast to the
        // CoordinatorLayout handed to ProfileFragmentBinding.
        val view = inflater.inflate(2131558655, container, false)
        // every required view is looked up in layout order; the first missing one fails the inflation
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // The app bar's children are looked up inside this view, not the fragment root. Its root
        // is the AppBarLayout passed to the app bar profileBinding.
        val appBarView = ViewFinder.findChildViewById(2131361972, view) ?: missingView(view, 2131361972)
        val appBarLayout = appBarView as AppBarLayout
        val avatarBg = ViewFinder.findChildViewById(2131361995, appBarView) as AppCompatImageView?
            ?: missingView(appBarView, 2131361995)
        // Lookups whose result is not kept only assert that the view exists; a missing one still
        // throws.
        ViewFinder.findChildViewById(2131362036, appBarView) as LinearLayout? ?: missingView(appBarView, 2131362036)
        ViewFinder.findChildViewById(2131362128, appBarView) as CollapsingToolbarLayout?
            ?: missingView(appBarView, 2131362128)
        val appBarText1 = ViewFinder.findChildViewById(2131362196, appBarView) as AppCompatTextView?
            ?: missingView(appBarView, 2131362196)
        val appBarText2 = ViewFinder.findChildViewById(2131362275, appBarView) as AppCompatTextView?
            ?: missingView(appBarView, 2131362275)
        val gamificationLevelProgressLayout = ViewFinder.findChildViewById(2131362406, appBarView) as ConstraintLayout?
            ?: missingView(appBarView, 2131362406)
        val progressText1 = ViewFinder.findChildViewById(2131362407, appBarView) as TextView?
            ?: missingView(appBarView, 2131362407)
        val progressText2 = ViewFinder.findChildViewById(2131362408, appBarView) as TextView?
            ?: missingView(appBarView, 2131362408)
        val progressText3 = ViewFinder.findChildViewById(2131362409, appBarView) as TextView?
            ?: missingView(appBarView, 2131362409)
        val progressText4 = ViewFinder.findChildViewById(2131362410, appBarView) as TextView?
            ?: missingView(appBarView, 2131362410)
        ViewFinder.findChildViewById(2131362421, appBarView) as Guideline? ?: missingView(appBarView, 2131362421)
        ViewFinder.findChildViewById(2131362422, appBarView) as Guideline? ?: missingView(appBarView, 2131362422)
        val appBarText3 = ViewFinder.findChildViewById(2131362442, appBarView) as AppCompatTextView?
            ?: missingView(appBarView, 2131362442)
        ViewFinder.findChildViewById(2131362504, appBarView) as LinearLayout? ?: missingView(appBarView, 2131362504)
        ViewFinder.findChildViewById(2131362505, appBarView) as LinearLayout? ?: missingView(appBarView, 2131362505)
        val layRanking = ViewFinder.findChildViewById(2131362508, appBarView) as ConstraintLayout?
            ?: missingView(appBarView, 2131362508)
        val rankingInnerLayout = ViewFinder.findChildViewById(2131362510, appBarView) as ConstraintLayout?
            ?: missingView(appBarView, 2131362510)
        val layRankingLevel = ViewFinder.findChildViewById(2131362511, appBarView) as LinearLayout?
            ?: missingView(appBarView, 2131362511)
        ViewFinder.findChildViewById(2131362512, appBarView) as LinearLayout? ?: missingView(appBarView, 2131362512)
        ViewFinder.findChildViewById(2131362513, appBarView) as LinearLayout? ?: missingView(appBarView, 2131362513)
        ViewFinder.findChildViewById(2131362514, appBarView) as FrameLayout? ?: missingView(appBarView, 2131362514)
        val layViewsCount = ViewFinder.findChildViewById(2131362515, appBarView) as ConstraintLayout?
            ?: missingView(appBarView, 2131362515)
        val levelmg = ViewFinder.findChildViewById(2131362530, appBarView) as AppCompatImageView?
            ?: missingView(appBarView, 2131362530)
        val levelProgressBar = ViewFinder.findChildViewById(2131362762, appBarView) as ProgressBar?
            ?: missingView(appBarView, 2131362762)
        val appBarText4 = ViewFinder.findChildViewById(2131362845, appBarView) as AppCompatTextView?
            ?: missingView(appBarView, 2131362845)
        val appBarText5 = ViewFinder.findChildViewById(2131362848, appBarView) as AppCompatTextView?
            ?: missingView(appBarView, 2131362848)
        val profileAvatar = ViewFinder.findChildViewById(2131362878, appBarView) as ShapeableImageView?
            ?: missingView(appBarView, 2131362878)
        ViewFinder.findChildViewById(2131362955, appBarView) as LinearLayoutCompat?
            ?: missingView(appBarView, 2131362955)
        val toolbar = ViewFinder.findChildViewById(2131363137, appBarView) as MaterialToolbar?
            ?: missingView(appBarView, 2131363137)
        val appBarText6 = ViewFinder.findChildViewById(2131363164, appBarView) as AppCompatTextView?
            ?: missingView(appBarView, 2131363164)
        val appBarText7 = ViewFinder.findChildViewById(2131363166, appBarView) as AppCompatTextView?
            ?: missingView(appBarView, 2131363166)
        val appBarText8 = ViewFinder.findChildViewById(2131363184, appBarView) as AppCompatTextView?
            ?: missingView(appBarView, 2131363184)
        val userVerifiedImg = ViewFinder.findChildViewById(2131363186, appBarView) as AppCompatImageView?
            ?: missingView(appBarView, 2131363186)
        // Arguments are positional, so swapping two views of the same type still compiles but
        // binds each view to the wrong property; the order must match the ProfileAppBarBinding
        // constructor.
        val appBarBinding = ProfileAppBarBinding(
            appBarLayout, avatarBg, appBarText1,
            appBarText2, gamificationLevelProgressLayout, progressText1, progressText2, progressText3,
            progressText4, appBarText3, layRanking, rankingInnerLayout, layRankingLevel,
            layViewsCount, levelmg, levelProgressBar, appBarText4, appBarText5,
            profileAvatar, toolbar, appBarText6, appBarText7, appBarText8,
            userVerifiedImg
        )
        // Both buttons, the included progress layout and the menu list are looked up from the
        // fragment root, outside the app bar.
        val firstButton = ViewFinder.findChildViewById(2131362032, view) as AppCompatButton?
            ?: missingView(view, 2131362032)
        val secondButton = ViewFinder.findChildViewById(2131362038, view) as AppCompatButton?
            ?: missingView(view, 2131362038)
        ViewFinder.findChildViewById(2131362051, view) as LinearLayoutCompat? ?: missingView(view, 2131362051)
        // The inflated root must itself be a CoordinatorLayout, or this cast throws.
        val rootLayout = view as CoordinatorLayout
        val includedView = ViewFinder.findChildViewById(2131362561, view) ?: missingView(view, 2131362561)
        // bind fails if the included layout lacks its own required children; the returned binding
        // is not kept.
        SizeProgressBinding.bind(includedView)
        val recyclerMenuOptions = ViewFinder.findChildViewById(2131362914, view) as RecyclerView?
            ?: missingView(view, 2131362914)
        // Stored in the base class's binding, which profileBinding reads back through its cast.
        binding = ProfileFragmentBinding(rootLayout, appBarBinding, firstButton, secondButton, recyclerMenuOptions)
        // Tied to viewLifecycleOwner with RESUMED, so the menu is added only while the view is at
        // least resumed and is dropped when the view lifecycle falls below that.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        return profileBinding.root
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_profile_fragment, menu)
    }

    override fun onPrepareMenu(menu: Menu) { }

    /**
     * Only action_logout reacts, with a non-cancelable confirmation dialog. The positive button
     * passes this fragment and 1 to EditProfileDialogClickListener, and the negative button uses
     * DialogCancelListener. The method returns false for every item.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_logout) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.sign_out_question))
                .setPositiveButton(getString(R.string.continue_content), EditProfileDialogClickListener(this, 1))
                .setNegativeButton(getString(R.string.cancel_content), DialogCancelListener(1))
                .setCancelable(false)
                .create()
                .show()
        }
        return false
    }

    override fun onMenuClosed(menu: Menu) { }

    override fun onDestroyView() {
        // Detaches the listener from this view's app bar before the base class tears the view
        // down; the listener object stays in the field for the next onViewCreated.
        offsetChangedListener?.run { profileBinding.appBar.root.removeOnOffsetChangedListener(this) }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        FragmentUtils.applyStatusBar(this)
        // The host activity is cast to MainActivity, so the cast throws under any other activity.
        requireActivity().let { it as MainActivity }.syncAppOpenings()
    }

    override fun onStop() {
        super.onStop()
        // The color is set on every stop; onResume applies FragmentUtils.applyStatusBar again when
        // the fragment returns.
        requireActivity().window.statusBarColor = ContextColors.getColor(requireContext(), R.color.colorBackground)
    }

    fun showLoadingState() {
        // Navigates by a bare action id with no arguments, through navigateSafely on the
        // fragment's NavController.
        navigateSafely(getNavController(), NavActionDirections(2131361924))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = profileBinding.appBar.toolbar
        setupToolbar(toolbar, "")
        // This first call runs before the menu adapters exist, so it skips the menu refresh at the
        // end of bindUserData.
        bindUserData()
        // Both buttons and four header views share ProfileClickListener, told apart only by the
        // integer passed along with this fragment.
        profileBinding.secondButton.setOnClickListener(ProfileClickListener(this, 0))
        profileBinding.firstButton.setOnClickListener(ProfileClickListener(this, 1))
        profileBinding.appBar.profileAvatar.setOnClickListener(ProfileClickListener(this, 2))
        profileBinding.appBar.emailText.setOnClickListener(ProfileClickListener(this, 3))
        profileBinding.appBar.nameText.setOnClickListener(ProfileClickListener(this, 4))
        profileBinding.appBar.layRanking.setOnClickListener(ProfileClickListener(this, 5))
        // Created only when the field is null, so the same object can be found again for removal
        // here and in onDestroyView.
        if (offsetChangedListener == null) offsetChangedListener =
            ProfileOffsetChangedListener(this)
        // Removing before adding keeps the listener from being registered twice on the same app
        // bar.
        profileBinding.appBar.root.removeOnOffsetChangedListener(offsetChangedListener)
        profileBinding.appBar.root.addOnOffsetChangedListener(offsetChangedListener)
        //region setup main menu
        getSessionState().userState.observe(viewLifecycleOwner) { bindUserData() }
        // A cache size of 0 sends off-screen rows straight to the recycled pool for rebinding, and
        // fixed size lets changes to the adapter contents skip a relayout of the list itself.
        profileBinding.recyclerMenuOptions.setItemViewCacheSize(0)
        profileBinding.recyclerMenuOptions.setHasFixedSize(true)
        profileBinding.recyclerMenuOptions.addAnimation()
        // This first ConcatAdapter is replaced below by one built with a config. All adapters are
        // created here in onViewCreated, before the view lifecycle starts, so the observer's first
        // bindUserData call finds mainMenuAdapter initialized.
        concatAdapter = ConcatAdapter()
        // Stable ids have to be enabled before the adapter gains observers, because RecyclerView
        // rejects the change after that; the SHARED_STABLE_IDS mode used below also requires them
        // on every child.
        mainMenuAdapter = MultiViewTypeAdapter(this as ProfileMenuListener).apply {
            setHasStableIds(true)
        }
        // PREVENT_WHEN_EMPTY holds back restoring the saved scroll state until the adapter has
        // items.
        mainMenuAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
        // toList hands the adapter a separate list rather than the ArrayList that buildMenuItems
        // returns.
        mainMenuAdapter.submitList(buildMenuItems().toList())
        mainMenuAdapterWrapper = AdapterWrapper(0).apply {
            setHasStableIds(true)
        }
        mainMenuAdapterWrapper.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
        mainMenuAdapterWrapper.submitList(arrayListOf(mainMenuAdapter))
        customButtonsMenuAdapter = MultiViewTypeAdapter(this as CustomButtonListener).apply {
            setHasStableIds(true)
        }
        customButtonsMenuAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
        // A missing config, feature set or profile_buttons list falls back to an empty list, so
        // the custom section can have no items. Entries failing isValid are dropped; for example,
        // three configured buttons with one invalid give a two-item list.
        val customButtons =
            (getDataStore().preferences.getConfigs()?.features?.profile_buttons ?: ArrayList<CustomButton>())
                .filter { it.isValid }
        customButtonsMenuAdapter.submitList(ArrayList(customButtons).toList())
        // With setIsolateViewTypes(false), both children share view type numbers and therefore
        // recycled views. SHARED_STABLE_IDS passes child ids through unchanged, so ids must not
        // collide between the two adapters.
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS)
            .build()
        concatAdapter = ConcatAdapter(config)
        // The order of addAdapter calls is the display order: the main menu first, then the custom
        // buttons.
        concatAdapter.addAdapter(mainMenuAdapterWrapper)
        concatAdapter.addAdapter(customButtonsMenuAdapter)
        // The ConcatAdapter is attached only after both children have been filled.
        profileBinding.recyclerMenuOptions.adapter = concatAdapter
        //endregion
    }

    fun bindUserData() {
        // A null user gives empty strings, zero counts and placeholder images rather than an
        // exception.
        val user = getSessionState().getUser()
        profileBinding.appBar.nameText.text = user?.name ?: String()
        profileBinding.appBar.emailText.text = user?.email ?: String()
        val hasGamification = user?.gamification != null
        //region user gamification
        profileBinding.appBar.layRanking.visibility = if (hasGamification) View.VISIBLE else View.GONE
        profileBinding.appBar.layViewsCount.visibility = if (hasGamification) View.GONE else View.VISIBLE
        if (hasGamification) {
            //score
            profileBinding.appBar.scoreText.text = user?.gamification?.score ?: String()
            //position
            profileBinding.appBar.positionText.text = user?.gamification?.position_str ?: String()
            //score label
            profileBinding.appBar.scoreLabelText.text = user?.gamification?.scoreLabel ?: String()
            //level
            profileBinding.appBar.levelmg.loadImage(
                user?.gamification?.level_image ?: String(),
                ImageView.ScaleType.FIT_CENTER,
                R.drawable.default_achievement
            )
            // The level row is then hidden only when both level_image and level are null or empty;
            // either one alone keeps it visible.
            profileBinding.appBar.levelText.text = user?.gamification?.level ?: String()
            //level visibility
            profileBinding.appBar.layRankingLevel.visibility = if ((user?.gamification?.level_image?.isEmpty() ?: true) && (user?.gamification?.level?.isEmpty() ?: true)) View.GONE else View.VISIBLE
            //progress layout
            val hasNextLevel = user?.gamification?.next_level?.isNullOrEmpty()?.not() ?: false
            // A null or empty next_level hides the progress block, but the fields below are filled
            // even when it is hidden; percent_to_next_level falls back to 0.
            profileBinding.appBar.gamificationLevelProgressLayout.visibility = if (hasNextLevel) View.VISIBLE else View.GONE
            //score label
            profileBinding.appBar.progressScoreLabelText.text = user?.gamification?.scoreLabel ?: String()
            //to next level score
            profileBinding.appBar.scoreToNextLevelText.text = user?.gamification?.score_to_next_level ?: String()
            //next level
            profileBinding.appBar.nextLevelText.text = user?.gamification?.next_level ?: String()
            //progress
            profileBinding.appBar.levelProgressBar.progress = user?.gamification?.percent_to_next_level ?: 0
            //next level score
            profileBinding.appBar.nextLevelScoreText.text = user?.gamification?.next_level_score ?: String()
        } else {
            //time spent
            val hours = user?.total_hours ?: 0
            // The singular label is used only for exactly 1, so 0 and 2 both take hours_spent; for
            // example, 2 yields "2 " followed by the hours_spent text.
            val hoursLabel = if (hours == 1) "$hours ${getString(R.string.hour_spent)}"
            else "$hours ${getString(R.string.hours_spent)}"
            profileBinding.appBar.hoursSpentText.setText(hoursLabel)
            //active days
            val days = user?.total_days ?: 0
            // Picks the label by the same exactly-one rule as hours; the count shown is read again
            // from total_days with the same 0 fallback.
            val daysLabel =
                getString(if (days == 1) R.string.day_active_label else R.string.days_active_label)
            profileBinding.appBar.activeDaysText.text = "${user?.total_days ?: 0} $daysLabel"
        }
        //endregion
        //region avatar and stamp
        if (user?.hasDefaultAvatar != true) {
            // avatarBg is loaded only when hasDefaultAvatar is not true, which includes a null
            // user; otherwise it keeps its current content.
            profileBinding.appBar.avatarBg.loadImage(user?.image ?: String(), placeholderDrawable = R.drawable.ic_no_avatar)
        }
        // profileAvatar is loaded in every case, falling back to ic_no_avatar.
        profileBinding.appBar.profileAvatar.loadImage(user?.image ?: String(), placeholderDrawable = R.drawable.ic_no_avatar)
        // INVISIBLE rather than GONE keeps the stamp's space in the layout when there is no stamp.
        profileBinding.appBar.userVerifiedImg.visibility = if (user?.stamp.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        if (!user?.stamp.isNullOrEmpty()) {
            profileBinding.appBar.userVerifiedImg.loadImage(user?.stamp ?: String(), ImageView.ScaleType.FIT_CENTER)
        }
        //endregion
        //refresh list
        if (::mainMenuAdapter.isInitialized) {
            // Resubmits because buildMenuItems depends on user flags; the call from onViewCreated
            // skips this because the adapter does not exist yet.
            mainMenuAdapter.submitList(buildMenuItems().toList())
        }
    }

    /**
     * MY_LIST, MY_DOWNLOADS and MY_ACTIVITY always come first. Optional entries follow in a fixed
     * order: notebook, certificates, subscriptions, purchases.
     */
    fun buildMenuItems(): ArrayList<ProfileMenuItem> {
        // Starts with three entries and can grow to at most seven.
        val itemsResult = arrayListOf(
            MY_LIST,
            MY_DOWNLOADS,
            MY_ACTIVITY
        )
        // The notebook entry reads the live session user, while certificates and purchases read
        // the user stored in preferences.
        val annotationsEnabled = getSessionState().userState.value?.data?.hasAnnotations ?: false
        if (annotationsEnabled) {
            itemsResult.add(MY_NOTEBOOK)
        }
        if (getDataStore().preferences.getUser()?.hasCertificates == true) {
            itemsResult.add(CERTIFICATES)
        }
        // Subscriptions need both the config flag and subscribed on the session user; a null
        // config, feature set or user counts as false.
        if (getDataStore().preferences.getConfigs()?.features?.enableSubscriptionListProfile == true) {
            val user = getSessionState().userState.value?.data
            if (user?.subscribed == true) {
                itemsResult.add(MY_SUBSCRIPTIONS)
            }
        }
        // Purchases need both enablePurchasesList and purchased on the stored user. For example,
        // annotations on, no certificates, subscriptions enabled with a subscribed user, and
        // purchases disabled give MY_LIST, MY_DOWNLOADS, MY_ACTIVITY, MY_NOTEBOOK,
        // MY_SUBSCRIPTIONS.
        if (getDataStore().preferences.getConfigs()?.features?.enablePurchasesList == true) {
            if (getDataStore().preferences.getUser()?.purchased == true) {
                itemsResult.add(MY_PURCHASES)
            }
        }
        return itemsResult
    }
}
