/*
 * Maps an index to a view model instance for a Koin container, reading each constructor argument
 * from the passed Scope at call time. Most cases take repositories, SessionManager2, Api,
 * SavedStateHandle or the Android Application from the container, so resolving one of them fails
 * if a needed type is not registered. Several view models take no arguments at all. The parameters
 * argument is never read.
 */
package app.di.definitions

import org.koin.core.parameter.ParametersHolder
import androidx.lifecycle.map
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

/**
 * Koin view model definitions; [index] selects the definition.
 */
class ViewModelDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Any index outside 0..28 and 30..33 falls through to CreatePostViewModel rather than failing.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when(index) {
          // Arguments here are positional, unlike the named arguments in AppDefinitions, so their
          // order must follow each constructor's parameter order.
          0-> signin.LoginViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null)) as Any
          1-> viewmodels.PurchasesViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null)) as Any
          2-> editprofile.EditProfileViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null), scope.get<com.garreno.app.repository.FileUploadRepository>(null, null), scope.get<androidx.lifecycle.SavedStateHandle>(null, null)) as Any
          // scope.androidApplication() returns the Application registered with the container and
          // throws if none was supplied when the container started.
          3-> viewmodels.ChangePasswordViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null), scope.androidApplication()) as Any
          4-> notifications.NotificationsViewModel() as Any
          5-> tags.PrivateTagPostsViewModel() as Any
          6-> viewmodel.DownloadsByProductViewModel( scope.get<com.garreno.app.repository.ContentRepository>(null, null)) as Any
          7-> emailconfirmation.EmailConfirmationViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null)) as Any
          8-> app.postdetail.PostDetailViewModel( scope.get<com.garreno.app.repository.ApiRepository>(null, null)) as Any
          9-> getlesson.GetLessonViewModel() as Any
          10-> app.ui.fragment.LiveViewModel( scope.get<com.garreno.app.repository.ApiRepository>(null, null)) as Any
          // QuizViewModel takes SessionManager2 directly alongside ContentRepository, and its
          // SavedStateHandle must be present in the resolving scope.
          11-> quiz.QuizViewModel( scope.get<com.garreno.app.repository.ContentRepository>(null, null), scope.get<session.SessionManager2>(null, null), scope.get<androidx.lifecycle.SavedStateHandle>(null, null)) as Any
          12-> com.garreno.app.ui.main.search.viewmodel.SearchViewModel( scope.get<com.garreno.app.repository.NotebookRepository>(null, null), scope.get<androidx.lifecycle.SavedStateHandle>(null, null)) as Any
          // Registration needs FileUploadRepository as well as UserRepository, so both must be
          // resolvable before this view model can be created.
          13-> com.garreno.app.ui.auth.register.RegisterViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null), scope.get<com.garreno.app.repository.FileUploadRepository>(null, null)) as Any
          14-> app.splash.SplashViewModel() as Any
          15-> downloads.DownloadsViewModel() as Any
          // DownloadManager comes from the container, so certificate downloads share whatever
          // instance case 15 of AppDefinitions produces under that registration.
          16-> com.garreno.app.ui.main.certificates.viewmodel.CertificatesViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null), scope.get<com.garreno.app.utils.download.DownloadManager>(null, null)) as Any
          17-> com.garreno.app.ui.stories.camera.StoriesCameraViewModel() as Any
          // StoriesPreviewViewModel receives the Application and the raw Api rather than a
          // repository.
          18-> com.garreno.app.ui.stories.preview.StoriesPreviewViewModel( scope.androidApplication(), scope.get<com.garreno.app.api.Api>(null, null)) as Any
          19-> favorites.FavoritesViewModel() as Any
          20-> app.subscriptions.SubscriptionsViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null)) as Any
          21-> subscriptiondetail.SubscriptionDetailViewModel() as Any
          22-> {
              val userRepository = scope.get<com.garreno.app.repository.UserRepository>(null, null)
              val sessionManager = scope.get<session.SessionManager2>(null, null)
              val viewModel = app.notebook.ReadNotebookViewModel()
              // derived live data built from the user session; the result is not kept
              androidx.lifecycle.MutableLiveData<Any>().map { it }
              viewModel as Any
          }
          23-> app.notebook.edit.EditNotebookViewModel( scope.get<com.garreno.app.repository.NotebookRepository>(null, null)) as Any
          24-> app.tasks.MainViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null)) as Any
          25-> auth.AuthViewModel() as Any
          26-> profile.ProfileViewModel() as Any
          // HomeViewModel and CommunityViewModel both read SavedStateHandle, so they can only be
          // resolved in a scope that provides one.
          27-> app.home.HomeViewModel( scope.get<com.garreno.app.repository.ContentRepository>(null, null), scope.get<androidx.lifecycle.SavedStateHandle>(null, null)) as Any
          28-> app.community.callbacks.CommunityViewModel( scope.get<com.garreno.app.repository.ApiRepository>(null, null), scope.get<androidx.lifecycle.SavedStateHandle>(null, null)) as Any
          30-> notebook.NotebookViewModel( scope.get<com.garreno.app.repository.NotebookRepository>(null, null)) as Any
          // CastTVViewModel and RatingViewModel talk to Api directly instead of going through
          // ApiRepository.
          31-> casttv.CastTVViewModel( scope.get<com.garreno.app.api.Api>(null, null), scope.get<session.SessionManager2>(null, null)) as Any
          32-> rating.RatingViewModel( scope.get<com.garreno.app.api.Api>(null, null)) as Any
          33-> videoplayer.WebVideoPlayerViewModel() as Any
          else-> K7.CreatePostViewModel( scope.get<com.garreno.app.repository.ApiRepository>(null, null), scope.get<com.garreno.app.repository.FileUploadRepository>(null, null), scope.get<androidx.lifecycle.SavedStateHandle>(null, null)) as Any
        }
    }
}
