/*
 * Routes every call of one Function1 object to a branch of invoke chosen by the integer lambdaId
 * fixed at construction, so the class keeps no other state of its own. Branches 12 to 19 fill the
 * DefinitionModule passed in with Koin definitions. Singletons are built as BeanDefinition objects
 * and indexed through DefinitionIndexing.indexSingle, then queued in eagerInstances when the
 * module's createdAtStart flag is set. Factories are wrapped in a per-call instance factory and
 * indexed with indexPrimaryType. The other branches cast the argument to check its type, tune a
 * remote-config builder, or build a view that keeps the screen on. The file-level opt-in admits
 * Koin declarations marked KoinInternalApi.
 */
@file:OptIn(KoinInternalApi::class)

package app.community.callbacks

import androidx.media3.exoplayer.ExoPlayer
import android.content.Context
import android.view.View
import app.di.definitions.AppDefinitions
import app.di.definitions.CoreModuleDefinitions
import app.di.definitions.FeatureModuleDefinitions
import app.di.definitions.ViewModelDefinitions
import appdisabled.AppDisabledViewModel
import auth.AuthViewModel
import viewmodels.ChangePasswordViewModel
import K7.CreatePostViewModel
import downloads.DownloadsViewModel
import viewmodel.DownloadsByProductViewModel
import app.notebook.edit.EditNotebookViewModel
import editprofile.EditProfileViewModel
import emailconfirmation.EmailConfirmationViewModel
import extras.ExtraDefinitions
import favorites.FavoritesViewModel
import getlesson.GetLessonViewModel
import app.home.HomeViewModel
import homemenu.HomeMenuViewModel
import org.koin.core.instance.FactoryInstanceFactory as PerCallInstanceFactory
import koindsl.DefinitionModule
import koindsl.createdAtStart
import app.ui.fragment.LiveViewModel
import signin.LoginViewModel
import app.tasks.MainViewModel
import mediasession.MediaSessionProvider
import viewmodels.PurchasesViewModel
import app.subscriptions.SubscriptionsViewModel
import settings.SettingsViewModel
import casttv.CastTVViewModel
import rating.RatingViewModel
import videoplayer.WebVideoPlayerViewModel
import notebook.NotebookViewModel
import notifications.NotificationsViewModel
import auth.recovery.PasswordRecoveryViewModel
import pdfreader.PdfReaderViewModel
import app.parcel.PlaybackParams
import cache.AudioCacheBuilder
import downloads.MediaDownloader
import player.DefaultLoadControl
import player.PlayerBuilder
import tracks.TrackSelectionConfig
import tracks.TrackSelector
import upstream.BandwidthMeter
import app.postdetail.PostDetailViewModel
import app.productdetail.ProductDetailViewModel
import profile.ProfileViewModel
import org.koin.core.qualifier.StringQualifier as NameQualifier
import quiz.QuizViewModel
import app.notebook.ReadNotebookViewModel
import com.garreno.app.ui.auth.register.RegisterViewModel
import registration.DefinitionIndexing
import scopes.ScopeRoots
import session.SessionManager
import session.SessionViewModel
import imageloading.GlideRequestOptions
import storage.KeyValueStorage
import storage.PreferencesManager
import app.access.AccessManager
import app.splash.SplashViewModel
import com.garreno.app.ui.stories.camera.StoriesCameraViewModel
import com.garreno.app.ui.stories.preview.StoriesPreviewViewModel
import storiessuccess.StoriesSuccessViewModel
import subscriptiondetail.SubscriptionDetailViewModel
import tags.PrivateTagPostsViewModel
import com.garreno.app.api.Api
import com.garreno.app.api.ApiErrorHandler
import com.garreno.app.api.Resource
import com.garreno.app.api.TransferApi
import com.garreno.app.di.download.DownloadFileService
import com.garreno.app.repository.ApiRepository
import com.garreno.app.repository.FileUploadRepository
import com.garreno.app.repository.ContentRepository
import com.garreno.app.repository.NotebookRepository
import com.garreno.app.repository.UserRepository
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.app_disabled.AppDisabledFragment
import com.garreno.app.ui.auth.AuthFragment
import com.garreno.app.ui.auth.login.LoginFragment
import com.garreno.app.ui.auth.password_recovery.PasswordRecoveryEmailFragment
import com.garreno.app.ui.auth.password_recovery.PasswordRecoveryInfosFragment
import com.garreno.app.ui.auth.register.RegisterFragment
import com.garreno.app.ui.bottom_dialogs.BottomSheetDialogFragment
import com.garreno.app.ui.dialogs.RatingDialogFragment
import com.garreno.app.ui.lesson.attachments.AttachmentsFragment
import com.garreno.app.ui.lesson.get_lesson.GetLessonFragment
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailViewModel
import com.garreno.app.ui.lesson.lesson_detail.media.service.PlaybackController
import com.garreno.app.ui.lesson.pdf_reader.PDFReaderFragment
import com.garreno.app.ui.lesson.quiz.QuizFragment
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.audio_player.AudioPlayerFragment
import com.garreno.app.ui.main.cast_tv.CastTVFragment
import com.garreno.app.ui.main.change_password.ChangePasswordFragment
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.app.ui.main.community.CommunityFragment
import com.garreno.app.ui.main.community.create_post.CreatePostFragment
import com.garreno.app.ui.main.community.create_post.select_post_type.SelectPostTypeFragment
import com.garreno.app.ui.main.community.live.LiveFragment
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.app.ui.main.community.tags.PrivateTagPostsFragment
import com.garreno.app.ui.main.certificates.viewmodel.CertificatesViewModel
import com.garreno.app.ui.main.downloads.DownloadsFragment
import com.garreno.app.ui.main.downloads.downloads_by_product.DownloadsByProductFragment
import com.garreno.app.ui.main.edit_profile.EditProfileFragment
import com.garreno.app.ui.main.email_confirmation.EmailConfirmationFragment
import com.garreno.app.ui.main.favorites.FavoritesFragment
import com.garreno.app.ui.main.home.HomeFragment
import com.garreno.app.ui.main.home_menu.HomeMenuFragment
import com.garreno.app.ui.main.my_purchases.MyPurchasesFragment
import com.garreno.app.ui.main.notifications.NotificationsFragment
import com.garreno.app.ui.main.product_detail.ProductDescriptionFragment
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.garreno.app.ui.main.product_detail.web_videoplayer.WebVideoPlayerFragment
import com.garreno.app.ui.main.profile.ProfileFragment
import com.garreno.app.ui.main.profile.my_subscriptions.MySubscriptionsFragment
import com.garreno.app.ui.main.profile.my_subscriptions.subscription_detail.SubscriptionDetailFragment
import com.garreno.app.ui.main.search.SearchFragment
import com.garreno.app.ui.main.search.viewmodel.SearchViewModel
import com.garreno.app.ui.main.settings.SettingsFragment
import com.garreno.app.ui.notebook.NotebookFragment
import com.garreno.app.ui.notebook.edit_notebook.EditNotebookFragment
import com.garreno.app.ui.notebook.read_notebook.ReadNotebookFragment
import com.garreno.app.ui.splash.SplashFragment
import com.garreno.app.ui.stories.camera.StoriesCameraFragment
import com.garreno.app.ui.stories.preview.StoriesPreviewFragment
import com.garreno.app.ui.stories.success.StoriesSuccessFragment
import com.garreno.app.ui.terms.TermsFragment
import com.garreno.app.utils.download.DownloadManager
import com.garreno.app.utils.views.CommentInput
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import retrofit2.Retrofit
import java.util.concurrent.ExecutorService
import kotlin.reflect.KClass

/**
 * Function object whose behaviour is selected by [lambdaId]: snackbar and text callbacks,
 * remote-config settings, a keep-screen-on view and the Koin module definitions.
 */
class KoinModuleInit(@JvmField val lambdaId: Int) : (Any?) -> Any? {

    // Media and player definitions
    private fun registerMediaDefinitions(argument: Any?): Any {
        // Only branch 19 of invoke calls this method, and it passes its argument on unchanged, so
        // a null or non-DefinitionModule argument makes this cast throw before anything is
        // registered.
        val module = argument as DefinitionModule
        // Every media definition except ExoPlayer uses this Singleton kind. Each one gets an empty
        // secondary-type list, so it is bound only under its own primary class and never under a
        // supertype or interface.
        val kind = Kind.Singleton
        val secondaryTypes: List<KClass<*>> = emptyList()
        // The same scope qualifier is reused for every BeanDefinition in this class, so all of
        // these definitions are registered together in that one scope.
        val scopeQualifier = ScopeRoots.rootScopeQualifier
        // BeanDefinition takes the scope qualifier, primary class, qualifier, definition body,
        // kind and secondary types in that order. Here PlaybackParams gets no qualifier, making it
        // the unnamed PlaybackParams bean, and CoreModuleDefinitions(22) supplies its body.
        val databaseProvider = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, PlaybackParams::class, null, CoreModuleDefinitions(22), kind, secondaryTypes), module)
        // The flag is read once, after the first definition is indexed, and that one value decides
        // eager creation for every singleton below. Changing module.createdAtStart while this
        // method runs would not affect the later beans.
        val createdAtStart = module.createdAtStart
        if (createdAtStart) {
            // Queuing the returned instance factory lets the container build the bean ahead of its
            // first lookup. Without this step the bean is still registered but is built lazily, so
            // a failure in its definition shows up at first use instead of at start.
            module.eagerInstances.add(databaseProvider)
        }
        // The same two steps repeat for each singleton: index the definition, then queue it only
        // if the flag is set. Here PlayerBuilder comes from CoreModuleDefinitions(23).
        val mediaCache = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, PlayerBuilder::class, null, CoreModuleDefinitions(23), kind, secondaryTypes), module)
        if (createdAtStart) {
            module.eagerInstances.add(mediaCache)
        }
        // DefaultLoadControl is registered from CoreModuleDefinitions(24). The imported type of
        // that name is referenced, so lookups must use that class.
        val cachedSourceFactory = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, DefaultLoadControl::class, null, CoreModuleDefinitions(24), kind, secondaryTypes), module)
        if (createdAtStart) {
            module.eagerInstances.add(cachedSourceFactory)
        }
        // BandwidthMeter is a singleton from CoreModuleDefinitions(25), so every consumer that
        // resolves it shares one instance.
        val downloadManager = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, BandwidthMeter::class, null, CoreModuleDefinitions(25), kind, secondaryTypes), module)
        if (createdAtStart) {
            module.eagerInstances.add(downloadManager)
        }
        // TrackSelectionConfig (index 26) and TrackSelector (index 27) are separate beans, each
        // resolved under its own class.
        val rendererProvider = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, TrackSelectionConfig::class, null, CoreModuleDefinitions(26), kind, secondaryTypes), module)
        if (createdAtStart) {
            module.eagerInstances.add(rendererProvider)
        }
        val sourceProvider = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, TrackSelector::class, null, CoreModuleDefinitions(27), kind, secondaryTypes), module)
        if (createdAtStart) {
            module.eagerInstances.add(sourceProvider)
        }
        // MediaDownloader is registered from CoreModuleDefinitions(28). It is a separate type from
        // the DownloadManager singleton that branch 16 registers.
        val httpSourceFactory = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, MediaDownloader::class, null, CoreModuleDefinitions(28), kind, secondaryTypes), module)
        if (createdAtStart) {
            module.eagerInstances.add(httpSourceFactory)
        }
        // ExoPlayer alone in this method uses the Factory kind. Each resolution runs
        // CoreModuleDefinitions(29) again and hands back a new player, whereas the beans above are
        // shared.
        val factoryKind = Kind.Factory
        // Factory definitions skip indexSingle and the eager queue. FactoryInstanceFactory,
        // imported as PerCallInstanceFactory, creates a new instance on every get, so there is
        // nothing to build ahead of time. indexPrimaryType files the factory under ExoPlayer's
        // class only.
        module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, ExoPlayer::class, null, CoreModuleDefinitions(29), factoryKind, secondaryTypes)))
        // MediaSessionProvider reads its body from ExtraDefinitions(0) rather than
        // CoreModuleDefinitions. It reuses the Singleton value in kind, not the factoryKind used
        // for ExoPlayer just above.
        val sessionProvider = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, MediaSessionProvider::class, null, ExtraDefinitions(0), kind, secondaryTypes), module)
        if (createdAtStart) {
            module.eagerInstances.add(sessionProvider)
        }
        // PlaybackController is registered last even though CoreModuleDefinitions(21) is the
        // lowest index in this method. The index only selects the definition body and does not set
        // registration order.
        val playbackController = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, PlaybackController::class, null, CoreModuleDefinitions(21), kind, secondaryTypes), module)
        if (createdAtStart) {
            module.eagerInstances.add(playbackController)
        }
        // The return type is Any, but the only value returned is Unit, so invoke yields Unit for
        // lambdaId 19 just as it does for the other registration branches.
        return Unit
    }

    /**
     * A given instance always runs the same branch, because lambdaId never changes. The type the
     * argument must have is set entirely by that id. Every branch starts with a cast, so a null or
     * wrongly typed argument throws before any other effect.
     */
    override fun invoke(argument: Any?): Any? {
        // Id 11 returns the View it creates; every other id, including those handled by else,
        // returns Unit. Id 11 is therefore the only one whose result carries a usable value.
        return when (lambdaId) {
            0 -> {
                // Ids 0 to 5 are identical. Each accepts only a Snackbar and then returns Unit, so
                // the only thing that tells them apart is the id they were constructed with.
                argument as Snackbar
                Unit
            }
            1 -> {
                argument as Snackbar
                Unit
            }
            2 -> {
                argument as Snackbar
                Unit
            }
            3 -> {
                argument as Snackbar
                Unit
            }
            4 -> {
                argument as Snackbar
                Unit
            }
            5 -> {
                argument as Snackbar
                Unit
            }
            6 -> {
                // Id 6 accepts a boxed Int. A Long, a Short or a String with the same digits fails
                // this cast.
                argument as Int
                Unit
            }
            7 -> {
                // The cast comes before the static read, so a wrong-typed argument throws before
                // CommentInput's class is touched.
                argument as String
                // Touches CommentInput so that its class is initialised
                CommentInput.stabilityFlags
                Unit
            }
            8 -> {
                // Id 8 needs a Compose TextLayoutResult. The type is written with its full package
                // because it is not imported at the top.
                argument as androidx.compose.ui.text.TextLayoutResult
                Unit
            }
            9 -> {
                // Id 9 accepts only a String and returns Unit.
                argument as String
                Unit
            }
            10 -> {
                // The builder is owned by the caller and changed in place. The branch returns
                // Unit, not the builder, so the caller must go on using its own reference to build
                // the settings.
                val builder = argument as FirebaseRemoteConfigSettings.Builder
                // 3600 seconds is one hour. With this minimum, a remote-config fetch made sooner
                // than an hour after the last successful one is served from cached values instead
                // of the server.
                builder.setMinimumFetchIntervalInSeconds(3600L)
                Unit
            }
            11 -> {
                // The Context is used only to construct the View. A null or non-Context argument
                // fails here, before any View exists.
                val context = argument as Context
                val view = View(context)
                // keepScreenOn holds the display awake only while the View is attached to a
                // visible window. The returned View therefore has to be added to a layout before
                // the flag has any effect.
                view.keepScreenOn = true
                // This is the only branch that returns an object rather than Unit.
                view
            }
            12 -> {
                // App-wide singletons
                val module = argument as DefinitionModule
                // Seven singletons follow, built from FeatureModuleDefinitions 1 to 7, registered
                // in that index order, and each bound under one class with no secondary types.
                val kind = Kind.Singleton
                val secondaryTypes: List<KClass<*>> = emptyList()
                val scopeQualifier = ScopeRoots.rootScopeQualifier
                // GlideRequestOptions is the first type registered here, from
                // FeatureModuleDefinitions(1), and it has no qualifier.
                val sessionManager = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, GlideRequestOptions::class, null, FeatureModuleDefinitions(1), kind, secondaryTypes), module)
                // As in the media method, the flag is read once after the first definition and
                // governs eager creation for all seven beans.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(sessionManager)
                }
                // Glide's RequestManager is written with its full package because it is not
                // imported. As a singleton, one instance serves every consumer that resolves it.
                val glideSingleton = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, com.bumptech.glide.RequestManager::class, null, FeatureModuleDefinitions(2), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(glideSingleton)
                }
                // PreferencesManager (index 3) and KeyValueStorage (index 4) are two separate
                // storage beans, each resolved under its own class.
                val connectivityObserver = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, PreferencesManager::class, null, FeatureModuleDefinitions(3), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(connectivityObserver)
                }
                val fileStorageHelper = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, KeyValueStorage::class, null, FeatureModuleDefinitions(4), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(fileStorageHelper)
                }
                // SessionManager is a singleton here. SessionViewModel in branch 18 is a factory,
                // so each view model is new while this manager is shared.
                val analyticsTracker = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, SessionManager::class, null, FeatureModuleDefinitions(5), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(analyticsTracker)
                }
                // ApiErrorHandler comes from FeatureModuleDefinitions(6). Every resolution returns
                // the same handler.
                val apiErrorHandler = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, ApiErrorHandler::class, null, FeatureModuleDefinitions(6), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(apiErrorHandler)
                }
                // AccessManager, index 7, is the last bean of this block.
                val eventLogger = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, AccessManager::class, null, FeatureModuleDefinitions(7), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(eventLogger)
                }
                // The branch value is Unit, no matter how many beans were queued as eager.
                Unit
            }
            13 -> {
                // Main network stack
                val module = argument as DefinitionModule
                // All five beans in this block are singletons, and two of them carry names so they
                // can live alongside same-typed beans from branch 14.
                val kind = Kind.Singleton
                val secondaryTypes: List<KClass<*>> = emptyList()
                val scopeQualifier = ScopeRoots.rootScopeQualifier
                // The Interceptor has no qualifier, so a plain lookup of Interceptor resolves to
                // this definition from CoreModuleDefinitions(9).
                val interceptor = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, Interceptor::class, null, CoreModuleDefinitions(9), kind, secondaryTypes), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(interceptor)
                }
                // This name separates this OkHttpClient bean from the one named
                // "transferOkHttpClient" in branch 14. Consumers pick a client by passing the
                // matching name.
                val clientQualifier = NameQualifier("OkHttpClient")
                // The client body comes from CoreModuleDefinitions(20), while the Retrofit and Api
                // beans below come from AppDefinitions. This one network stack draws on two
                // definition holders.
                val okHttpClient = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, OkHttpClient::class, clientQualifier, CoreModuleDefinitions(20), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(okHttpClient)
                }
                // "retrofit" separates this Retrofit bean from "transferRetrofit" in branch 14.
                // Both exist at once, so each needs its own name.
                val retrofitQualifier = NameQualifier("retrofit")
                val retrofit = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, Retrofit::class, retrofitQualifier, AppDefinitions(10), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(retrofit)
                }
                // Api is unnamed. Branch 14 registers TransferApi, which is a different class, so
                // the two do not share a key and need no name.
                val api = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, Api::class, null, AppDefinitions(20), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(api)
                }
                // This ExecutorService has no qualifier, so it is the executor returned for an
                // unnamed lookup. Being a singleton, it is shared by every consumer.
                val executor = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, ExecutorService::class, null, AppDefinitions(21), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(executor)
                }
                Unit
            }
            14 -> {
                // Transfer network stack
                val module = argument as DefinitionModule
                // "transferOkHttpClient" is the name a consumer must pass to get this client
                // instead of the main one from branch 13.
                val clientQualifier = NameQualifier("transferOkHttpClient")
                val kind = Kind.Singleton
                val secondaryTypes: List<KClass<*>> = emptyList()
                val scopeQualifier = ScopeRoots.rootScopeQualifier
                // This client comes from AppDefinitions(16), not from CoreModuleDefinitions as the
                // main client does.
                val okHttpClient = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, OkHttpClient::class, clientQualifier, AppDefinitions(16), kind, secondaryTypes), module)
                // The flag is read once here too, after the client is indexed, and covers all four
                // beans of this block.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(okHttpClient)
                }
                val retrofitQualifier = NameQualifier("transferRetrofit")
                // "transferRetrofit" is registered from AppDefinitions(17) and is resolved by
                // name, just like the client above.
                val retrofit = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, Retrofit::class, retrofitQualifier, AppDefinitions(17), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(retrofit)
                }
                // TransferApi is unnamed, from AppDefinitions(18), and keyed by its own class.
                val transferApi = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, TransferApi::class, null, AppDefinitions(18), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(transferApi)
                }
                // Named like the transfer client and Retrofit above, so it stays apart from the
                // unnamed executor of branch 13.
                val executor = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, ExecutorService::class, NameQualifier("transferExecutor"), AppDefinitions(19), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(executor)
                }
                Unit
            }
            // Id 15 registers one definition only.
            15 -> {
                val module = argument as DefinitionModule
                val kind = Kind.Factory
                val secondaryTypes: List<KClass<*>> = emptyList()
                val scopeQualifier = ScopeRoots.rootScopeQualifier
                // DownloadFileService is a Factory from FeatureModuleDefinitions(8). Every
                // resolution builds a new service, and nothing is queued for eager creation.
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, DownloadFileService::class, null, FeatureModuleDefinitions(8), kind, secondaryTypes)))
                Unit
            }
            16 -> {
                // Repositories
                val module = argument as DefinitionModule
                // Six singletons follow, all from AppDefinitions, and none of them has a
                // qualifier.
                val kind = Kind.Singleton
                val secondaryTypes: List<KClass<*>> = emptyList()
                val scopeQualifier = ScopeRoots.rootScopeQualifier
                // ApiRepository, from AppDefinitions(9), is the first repository and is where the
                // createdAtStart snapshot is taken.
                val apiRepository = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, ApiRepository::class, null, AppDefinitions(9), kind, secondaryTypes), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(apiRepository)
                }
                val fileUploadRepository = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, FileUploadRepository::class, null, AppDefinitions(11), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(fileUploadRepository)
                }
                val contentRepository = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, ContentRepository::class, null, AppDefinitions(12), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(contentRepository)
                }
                // NotebookRepository (index 14) is registered before UserRepository (index 13).
                // The index picks the definition body, and registration order does not depend on
                // it.
                val notebookRepository = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, NotebookRepository::class, null, AppDefinitions(14), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(notebookRepository)
                }
                val userRepository = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, UserRepository::class, null, AppDefinitions(13), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(userRepository)
                }
                // DownloadManager, from AppDefinitions(15), is the app's own utility class. It is
                // a separate bean from the media block's MediaDownloader.
                val downloadManager = DefinitionIndexing.indexSingle(BeanDefinition(scopeQualifier, DownloadManager::class, null, AppDefinitions(15), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(downloadManager)
                }
                Unit
            }
            17 -> {
                // Fragments
                val module = argument as DefinitionModule
                // Every fragment uses the Factory kind, so each lookup constructs a new fragment
                // and none is queued for eager creation.
                val kind = Kind.Factory
                val secondaryTypes: List<KClass<*>> = emptyList()
                val scopeQualifier = ScopeRoots.rootScopeQualifier
                // Forty-nine fragment definitions follow, one per class with no class repeated,
                // drawn from FeatureModuleDefinitions, CoreModuleDefinitions and AppDefinitions.
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, SplashFragment::class, null, FeatureModuleDefinitions(9), kind, secondaryTypes)))
                // MainFragment comes from FeatureModuleDefinitions(20), and
                // FeatureModuleDefinitions supplies indexes 9 to 29 across this list.
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, MainFragment::class, null, FeatureModuleDefinitions(20), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, AuthFragment::class, null, CoreModuleDefinitions(1), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, LoginFragment::class, null, CoreModuleDefinitions(13), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, RegisterFragment::class, null, AppDefinitions(3), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, HomeFragment::class, null, AppDefinitions(4), kind, secondaryTypes)))
                // CommunityFragment and BaseCommunityFragment are registered separately. Because
                // secondaryTypes is empty, a lookup of BaseCommunityFragment is served by its own
                // definition, whatever the relation between the two classes.
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, CommunityFragment::class, null, AppDefinitions(5), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, CreatePostFragment::class, null, AppDefinitions(6), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, NotificationsFragment::class, null, AppDefinitions(7), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, TermsFragment::class, null, AppDefinitions(8), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, CastTVFragment::class, null, FeatureModuleDefinitions(10), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, ProductDetailFragment::class, null, FeatureModuleDefinitions(11), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, LessonDetailFragment::class, null, FeatureModuleDefinitions(12), kind, secondaryTypes)))
                // The two password-recovery fragments are distinct classes with their own
                // definitions, indexes 13 and 14.
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, PasswordRecoveryEmailFragment::class, null, FeatureModuleDefinitions(13), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, PasswordRecoveryInfosFragment::class, null, FeatureModuleDefinitions(14), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, ProductDescriptionFragment::class, null, FeatureModuleDefinitions(15), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, SettingsFragment::class, null, FeatureModuleDefinitions(16), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, PDFReaderFragment::class, null, FeatureModuleDefinitions(17), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, ChangePasswordFragment::class, null, FeatureModuleDefinitions(18), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, ProfileFragment::class, null, FeatureModuleDefinitions(19), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, EditProfileFragment::class, null, FeatureModuleDefinitions(21), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, AudioPlayerFragment::class, null, FeatureModuleDefinitions(22), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, WebVideoPlayerFragment::class, null, FeatureModuleDefinitions(23), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, DownloadsFragment::class, null, FeatureModuleDefinitions(24), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, DownloadsByProductFragment::class, null, FeatureModuleDefinitions(25), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, EmailConfirmationFragment::class, null, FeatureModuleDefinitions(26), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, PostDetailFragmentV2::class, null, FeatureModuleDefinitions(27), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, QuizFragment::class, null, FeatureModuleDefinitions(28), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, LiveFragment::class, null, FeatureModuleDefinitions(29), kind, secondaryTypes)))
                // This BottomSheetDialogFragment is the app's own class from its ui package. Its
                // key is that class, not the Material class with the same simple name.
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, BottomSheetDialogFragment::class, null, CoreModuleDefinitions(0), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, GetLessonFragment::class, null, CoreModuleDefinitions(2), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, SearchFragment::class, null, CoreModuleDefinitions(3), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, RatingDialogFragment::class, null, CoreModuleDefinitions(4), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, FavoritesFragment::class, null, CoreModuleDefinitions(5), kind, secondaryTypes)))
                // BaseCommunityFragment gets its own body from CoreModuleDefinitions(6), separate
                // from CommunityFragment's AppDefinitions(5).
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, BaseCommunityFragment::class, null, CoreModuleDefinitions(6), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, PrivateTagPostsFragment::class, null, CoreModuleDefinitions(7), kind, secondaryTypes)))
                // The three stories fragments (camera, preview, success) use CoreModuleDefinitions
                // 8, 10 and 11. Index 9 belongs to branch 13's Interceptor.
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, StoriesCameraFragment::class, null, CoreModuleDefinitions(8), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, StoriesPreviewFragment::class, null, CoreModuleDefinitions(10), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, StoriesSuccessFragment::class, null, CoreModuleDefinitions(11), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, AttachmentsFragment::class, null, CoreModuleDefinitions(12), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, MyPurchasesFragment::class, null, CoreModuleDefinitions(14), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, MySubscriptionsFragment::class, null, CoreModuleDefinitions(15), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, SubscriptionDetailFragment::class, null, CoreModuleDefinitions(16), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, SelectPostTypeFragment::class, null, CoreModuleDefinitions(17), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, NotebookFragment::class, null, CoreModuleDefinitions(18), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, EditNotebookFragment::class, null, CoreModuleDefinitions(19), kind, secondaryTypes)))
                // The last three fragments come from AppDefinitions 0 to 2.
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, ReadNotebookFragment::class, null, AppDefinitions(0), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, HomeMenuFragment::class, null, AppDefinitions(1), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, AppDisabledFragment::class, null, AppDefinitions(2), kind, secondaryTypes)))
                Unit
            }
            18 -> {
                // View models
                val module = argument as DefinitionModule
                // View models are also factories, so each resolution runs its definition and
                // yields a new instance.
                val kind = Kind.Factory
                val secondaryTypes: List<KClass<*>> = emptyList()
                val scopeQualifier = ScopeRoots.rootScopeQualifier
                // Forty-three view-model definitions follow, one per class with no class repeated,
                // drawn from AppDefinitions, ViewModelDefinitions, FeatureModuleDefinitions and
                // ExtraDefinitions.
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, AppDisabledViewModel::class, null, AppDefinitions(22), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, ReadNotebookViewModel::class, null, ViewModelDefinitions(22), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, SplashViewModel::class, null, ViewModelDefinitions(14), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, MainViewModel::class, null, ViewModelDefinitions(24), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, AuthViewModel::class, null, ViewModelDefinitions(25), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, PasswordRecoveryViewModel::class, null, AppDefinitions(27), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, FavoritesViewModel::class, null, ViewModelDefinitions(19), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, CommunityViewModel::class, null, ViewModelDefinitions(28), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, CreatePostViewModel::class, null, ViewModelDefinitions(29), kind, secondaryTypes)))
                // HomeMenuViewModel is the only view model here built from
                // FeatureModuleDefinitions, at index 0.
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, HomeMenuViewModel::class, null, FeatureModuleDefinitions(0), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, StoriesSuccessViewModel::class, null, AppDefinitions(23), kind, secondaryTypes)))
                // SessionViewModel is a factory, while SessionManager in branch 12 is a singleton.
                // Each new view model can therefore resolve the same shared manager.
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, SessionViewModel::class, null, AppDefinitions(24), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, PurchasesViewModel::class, null, ViewModelDefinitions(1), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, LessonDetailViewModel::class, null, AppDefinitions(26), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, LoginViewModel::class, null, ViewModelDefinitions(0), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, SubscriptionsViewModel::class, null, ViewModelDefinitions(20), kind, secondaryTypes)))
                // PdfReaderViewModel takes ExtraDefinitions(1), and MediaSessionProvider in the
                // media method takes ExtraDefinitions(0).
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, PdfReaderViewModel::class, null, ExtraDefinitions(1), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, ChangePasswordViewModel::class, null, ViewModelDefinitions(3), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, ProductDetailViewModel::class, null, AppDefinitions(25), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, DownloadsByProductViewModel::class, null, ViewModelDefinitions(6), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, NotificationsViewModel::class, null, ViewModelDefinitions(4), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, PrivateTagPostsViewModel::class, null, ViewModelDefinitions(5), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, DownloadsViewModel::class, null, ViewModelDefinitions(15), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, EditProfileViewModel::class, null, ViewModelDefinitions(2), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, PostDetailViewModel::class, null, ViewModelDefinitions(8), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, QuizViewModel::class, null, ViewModelDefinitions(11), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, LiveViewModel::class, null, ViewModelDefinitions(10), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, GetLessonViewModel::class, null, ViewModelDefinitions(9), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, SearchViewModel::class, null, ViewModelDefinitions(12), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, RegisterViewModel::class, null, ViewModelDefinitions(13), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, EmailConfirmationViewModel::class, null, ViewModelDefinitions(7), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, CertificatesViewModel::class, null, ViewModelDefinitions(16), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, StoriesCameraViewModel::class, null, ViewModelDefinitions(17), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, StoriesPreviewViewModel::class, null, ViewModelDefinitions(18), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, HomeViewModel::class, null, ViewModelDefinitions(27), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, ProfileViewModel::class, null, ViewModelDefinitions(26), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, SubscriptionDetailViewModel::class, null, ViewModelDefinitions(21), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, EditNotebookViewModel::class, null, ViewModelDefinitions(23), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, NotebookViewModel::class, null, ViewModelDefinitions(30), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, SettingsViewModel::class, null, AppDefinitions(28), kind, secondaryTypes)))
                // The last three view models use ViewModelDefinitions 31 to 33.
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, CastTVViewModel::class, null, ViewModelDefinitions(31), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, RatingViewModel::class, null, ViewModelDefinitions(32), kind, secondaryTypes)))
                module.indexPrimaryType(PerCallInstanceFactory(BeanDefinition(scopeQualifier, WebVideoPlayerViewModel::class, null, ViewModelDefinitions(33), kind, secondaryTypes)))
                Unit
            }
            // Id 19 forwards the raw argument, so the DefinitionModule cast happens inside
            // registerMediaDefinitions and the branch value is that method's Unit.
            19 -> registerMediaDefinitions(argument)
            20 -> {
                // The star projection checks only that the argument is a Resource. Its type
                // argument is erased at run time, so a Resource of any payload passes.
                argument as Resource<*>
                // Touches MainActivity so that its class is initialised
                MainActivity.stabilityFlags
                Unit
            }
            21 -> {
                // The cast comes first, so a non-Resource argument throws before status is read.
                val status = (argument as Resource<*>).status
                // The when is the branch's value, so it must cover every case. If Resource.Status
                // gains a constant, this line stops compiling until the constant is listed. Each
                // listed status yields Unit.
                when (status) {
                    Resource.Status.SUCCESS, Resource.Status.LOADING, Resource.Status.ERROR -> Unit
                }
            }
            22 -> {
                // Ids 22 to 27 each accept only a String and return Unit.
                argument as String
                Unit
            }
            23 -> {
                argument as String
                Unit
            }
            24 -> {
                argument as String
                Unit
            }
            25 -> {
                argument as String
                Unit
            }
            26 -> {
                argument as String
                Unit
            }
            27 -> {
                argument as String
                Unit
            }
            else -> {
                // The else branch catches every id not listed above, including negative ids and
                // any id above 27. An unknown id therefore never fails by itself, but its argument
                // must still be a String.
                argument as String
                Unit
            }
        }
    }
}
