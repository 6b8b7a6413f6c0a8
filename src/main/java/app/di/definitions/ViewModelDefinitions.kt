package app.di.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin view model definitions; [index] selects the definition.
 */
class ViewModelDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Any index outside 0..28 falls through to CreatePostViewModel rather than failing.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when(index) {
          0-> login.AuthViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null)) as Any
          // Resolving these still requires both to be registered in the scope, or building this
          // view model fails.
          1-> {
              // these dependencies are resolved but not passed to the view model
              scope.get<com.garreno.app.repository.UserRepository>(null, null)
              scope.get<androidx.lifecycle.SavedStateHandle>(null, null)
              onboarding.OnboardingViewModel() as Any
          }
          // SavedStateHandle must be resolvable from the scope this definition runs in, as for
          // every definition here that requests it.
          2-> editprofile.EditProfileViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null), scope.get<com.garreno.app.repository.FileUploadRepository>(null, null), scope.get<androidx.lifecycle.SavedStateHandle>(null, null)) as Any
          3-> feed.ContentFeedViewModel( scope.get<com.garreno.app.repository.ContentRepository>(null, null), scope.get<com.garreno.app.repository.UserRepository>(null, null)) as Any
          4-> menu.MenuViewModel() as Any
          5-> course.CourseViewModel() as Any
          6-> downloads.DownloadsByProductViewModel( scope.get<com.garreno.app.repository.ContentRepository>(null, null)) as Any
          7-> emailconfirm.EmailConfirmDefinitionsViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null)) as Any
          8-> app.postdetail.PostDetailViewModel( scope.get<com.garreno.app.repository.ApiRepository>(null, null)) as Any
          9-> coursedetail.CourseDetailViewModel( repository = scope.get<com.garreno.app.repository.ContentRepository>(null, null), savedStateHandle = scope.get<androidx.lifecycle.SavedStateHandle>(null, null)) as Any
          10-> app.ui.fragment.LiveViewModel( scope.get<com.garreno.app.repository.ApiRepository>(null, null)) as Any
          11-> quiz.QuizViewModel( scope.get<com.garreno.app.repository.ContentRepository>(null, null), scope.get<managers.SessionManager2>(null, null), scope.get<androidx.lifecycle.SavedStateHandle>(null, null)) as Any
          12-> com.garreno.app.ui.main.search.viewmodel.SearchViewModel( scope.get<com.garreno.app.repository.NotebookRepository>(null, null), scope.get<androidx.lifecycle.SavedStateHandle>(null, null)) as Any
          13-> mycourses.MyCoursesViewModel( scope.get<com.garreno.app.repository.ContentRepository>(null, null)) as Any
          14-> app.splash.SplashViewModel() as Any
          15-> search.SearchViewModel( scope.get<com.garreno.app.repository.ContentRepository>(null, null)) as Any
          16-> com.garreno.app.ui.main.certificates.viewmodel.CertificatesViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null), scope.get<com.garreno.app.utils.download.DownloadManager>(null, null)) as Any
          17-> faq.FaqViewModel() as Any
          18-> app.nav.NavigationViewModel( scope.get<com.garreno.app.repository.ApiRepository>(null, null)) as Any
          19-> notification.NotificationViewModel( scope.get<com.garreno.app.repository.ContentRepository>(null, null)) as Any
          20-> app.subscriptions.SubscriptionsViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null)) as Any
          21-> cart.CartViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null)) as Any
          // UserRepository and SessionManager2 must both be resolvable, though only the discarded
          // LiveData below uses them. The view model itself takes no arguments.
          22-> {
              val userRepository = scope.get<com.garreno.app.repository.UserRepository>(null, null)
              val sessionManager = scope.get<managers.SessionManager2>(null, null)
              // The view model is created before the derived LiveData and receives nothing from
              // it.
              val viewModel = app.notebook.ReadNotebookViewModel()
              // derived live data built from the user session; the result is not kept
              androidx.lifecycle.g_2.s(androidx.lifecycle.I_2<Any>(), session.SessionFunction(userRepository, sessionManager, 1))
              viewModel as Any
          }
          23-> app.notebook.edit.EditNotebookViewModel( scope.get<com.garreno.app.repository.ContentRepository>(null, null)) as Any
          24-> app.tasks.MainViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null)) as Any
          25-> communityfeed.CommunityFeedViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null)) as Any
          26-> courseplayer.CoursePlayerViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null), scope.get<com.garreno.app.repository.FileUploadRepository>(null, null), scope.get<androidx.lifecycle.SavedStateHandle>(null, null)) as Any
          27-> app.home.HomeViewModel( scope.get<com.garreno.app.repository.ContentRepository>(null, null), scope.get<androidx.lifecycle.SavedStateHandle>(null, null)) as Any
          28-> app.community.callbacks.CommunityViewModel( scope.get<com.garreno.app.repository.ApiRepository>(null, null), scope.get<androidx.lifecycle.SavedStateHandle>(null, null)) as Any
          else-> K7.CreatePostViewModel( scope.get<com.garreno.app.repository.ApiRepository>(null, null), scope.get<com.garreno.app.repository.FileUploadRepository>(null, null), scope.get<androidx.lifecycle.SavedStateHandle>(null, null)) as Any
        }
    }
}
