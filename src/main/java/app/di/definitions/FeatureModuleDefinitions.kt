/*
 * Builds one object per Koin definition, chosen by the integer index fixed at construction, and
 * returns it as Any. Most indices construct a fragment or view model with no arguments. The others
 * set up image loading, preferences, key-value storage, and the session and access managers. These
 * resolve one another through the scope: index 2 needs the GlideRequestOptions type built by index
 * 1, and index 5 needs the KeyValueStorage and PreferencesManager built by indices 4 and 3. Index
 * 7 needs the SessionManager2 built by index 5.
 */
package app.di.definitions

import android.content.Context
import androidx.lifecycle.MutableLiveData as I_2
import com.bumptech.glide.Glide
import com.garreno.app.di.download.DownloadFileService
import com.garreno.app.repository.ApiRepository
import com.garreno.app.repository.UserRepository
import com.garreno.app.ui.auth.password_recovery.PasswordRecoveryEmailFragment
import com.garreno.app.ui.auth.password_recovery.PasswordRecoveryInfosFragment
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.lesson.pdf_reader.PDFReaderFragment
import com.garreno.app.ui.lesson.quiz.QuizFragment
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.audio_player.AudioPlayerFragment
import com.garreno.app.ui.main.cast_tv.CastTVFragment
import com.garreno.app.ui.main.change_password.ChangePasswordFragment
import com.garreno.app.ui.main.community.live.LiveFragment
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.app.ui.main.downloads.DownloadsFragment
import com.garreno.app.ui.main.downloads.downloads_by_product.DownloadsByProductFragment
import com.garreno.app.ui.main.edit_profile.EditProfileFragment
import com.garreno.app.ui.main.email_confirmation.EmailConfirmationFragment
import com.garreno.app.ui.main.product_detail.ProductDescriptionFragment
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.garreno.app.ui.main.product_detail.web_videoplayer.WebVideoPlayerFragment
import com.garreno.app.ui.main.profile.ProfileFragment
import com.garreno.app.ui.main.settings.SettingsFragment
import com.garreno.app.ui.splash.SplashFragment
import com.garreno.persistence.model.Configs
import com.garreno.persistence.model.User
import kotlin.Function2 as TwoArgFunction
import com.garreno.app.api.ApiErrorHandler
import imageloading.GlideRequestOptions
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InstanceContext
import scopes.AndroidScope
import app.access.AccessManager
import session.SessionManager2
import storage.KeyValueStorage
import storage.PreferencesManager

/**
 * Any index outside 0 to 28 falls to the else branch and yields a LiveFragment.
 */
class FeatureModuleDefinitions(val index: Int) : TwoArgFunction<Scope, InstanceContext, Any> {
    override fun invoke(scope: Scope, parameters: InstanceContext): Any {
        return when (index) {
            0 -> homemenu.HomeMenuViewModel()
            1 -> GlideRequestOptions().withColorResource(2131099951).applyDefaults()
            2 -> {
                val requestManager = Glide.with(AndroidScope.context(scope))
                val options = scope.get<GlideRequestOptions>()
                // The lock is on the RequestManager object itself, so concurrent callers applying
                // defaults to the same manager run one at a time.
                synchronized(requestManager) {
                    requestManager.applyDefaultRequestOptions(options)
                }
                requestManager
            }
            3 -> {
                // Lazily created process-wide instance
                val context = AndroidScope.context(scope)
                // The instance lives in a static field, so after the first call every later call
                // returns it, whatever context is passed in.
                if (PreferencesManager.instance == null) {
                    PreferencesManager.instance = PreferencesManager(context)
                }
                PreferencesManager.instance!!
            }
            4 -> KeyValueStorage(scope.get<Context>())
            5 -> {
                val storage = scope.get<KeyValueStorage>()
                val preferences = scope.get<PreferencesManager>()
                // Storage, preferences and the three LiveData holders are all assigned before any
                // restore call below, so those calls run on a fully wired manager.
                val sessionManager = SessionManager2()
                sessionManager.storage = storage
                sessionManager.preferences = preferences
                sessionManager.userLiveData = I_2()
                sessionManager.configsLiveData = I_2()
                sessionManager.castKeyLiveData = I_2()
                // Restore the persisted session state
                val user = storage.getObject(User::class.java, "logged_user") as User?
                if (user == null) {
                    // With no saved user under "logged_user" the logged-in state is cleared;
                    // otherwise the saved user is set.
                    sessionManager.clearLoggedUser()
                } else {
                    sessionManager.setLoggedUser(user)
                }
                // The configs read from storage, null included, are posted to configsLiveData and
                // then written back under the same "configs" key. postValue hands the value to the
                // main thread later rather than setting it at once.
                val configs = storage.getObject(Configs::class.java, "configs") as Configs?
                sessionManager.configsLiveData.postValue(configs)
                // sessionManager.storage is the same object assigned above, so this writes to the
                // storage the configs were read from.
                sessionManager.storage.putObject(configs, "configs")
                // A missing cast key reaches setCastKey as null.
                sessionManager.setCastKey(storage.getObject(String::class.java, "cast_key") as String?)
                sessionManager
            }
            6 -> ApiErrorHandler()
            7 -> {
                val sessionManager = scope.get<SessionManager2>()
                val accessManager = AccessManager()
                accessManager.sessionManager = sessionManager
                accessManager
            }
            8 -> DownloadFileService()
            9 -> SplashFragment()
            10 -> CastTVFragment()
            11 -> ProductDetailFragment()
            12 -> LessonDetailFragment()
            13 -> PasswordRecoveryEmailFragment()
            14 -> PasswordRecoveryInfosFragment()
            15 -> ProductDescriptionFragment()
            16 -> SettingsFragment()
            17 -> PDFReaderFragment()
            18 -> ChangePasswordFragment()
            19 -> ProfileFragment()
            20 -> MainFragment()
            21 -> EditProfileFragment()
            22 -> AudioPlayerFragment()
            23 -> WebVideoPlayerFragment()
            24 -> DownloadsFragment()
            25 -> DownloadsByProductFragment()
            26 -> EmailConfirmationFragment()
            27 -> PostDetailFragmentV2()
            28 -> QuizFragment()
            else -> LiveFragment()
        }
    }
}
