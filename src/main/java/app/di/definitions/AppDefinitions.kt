/*
 * Builds one object per call for a Koin container. A `when` over the index picks a fragment,
 * repository, HTTP client, Retrofit instance, API proxy, thread pool or view model and returns it
 * typed as Any. Dependencies are pulled from the passed Scope at the moment of the call, so each
 * type it asks for must be resolvable in the same container when the call runs. The parameters
 * argument is never read. Networking forms a chain: a client is built, a Retrofit instance wraps a
 * client resolved by name, and an API interface is created from a Retrofit resolved by name.
 */
package app.di.definitions

import com.garreno.app.di.ApiTypeToken
import com.garreno.app.ui.app_disabled.AppDisabledFragment
import com.garreno.app.ui.auth.register.RegisterFragment
import com.garreno.app.ui.main.community.CommunityFragment
import com.garreno.app.ui.main.community.create_post.CreatePostFragment
import com.garreno.app.ui.main.home.HomeFragment
import com.garreno.app.ui.main.home_menu.HomeMenuFragment
import com.garreno.app.ui.main.notifications.NotificationsFragment
import com.garreno.app.ui.notebook.read_notebook.ReadNotebookFragment
import com.garreno.app.ui.terms.TermsFragment
import com.google.gson.GsonBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.converter.gson.GsonConverterFactory
import storage.ResponseDeserializer

/**
 * Koin definitions for fragments, repositories, networking and view models; [index] selects the definition.
 */
class AppDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call constructs a fresh object, and whether it is reused afterwards depends on how the
     * container registers this function.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Indices 0 to 27 map to fixed cases, and any other value, including a negative one,
        // yields SettingsViewModel instead of an error.
        return when (index) {
          // Fragments 0 through 8 use no-argument constructors and take nothing from the scope.
          0-> ReadNotebookFragment()
          1-> HomeMenuFragment()
          2-> AppDisabledFragment()
          3-> RegisterFragment()
          4-> HomeFragment()
          5-> CommunityFragment()
          6-> CreatePostFragment()
          7-> NotificationsFragment()
          8-> TermsFragment()
          // Passing null, null to scope.get requests the unqualified definition of the type with
          // no parameters, and every unnamed lookup below works the same way.
          9-> com.garreno.app.repository.ApiRepository( api = scope.get<com.garreno.app.api.Api>(null, null)) as Any
          // The base URL comes from the system property api.base.url when set, else a fixed
          // default, and Retrofit rejects a base URL that does not end with a slash. Gson parses
          // leniently and uses ResponseDeserializer for the type carried by ApiTypeToken, and the
          // client is the one registered under the name OkHttpClient.
          10-> retrofit2.Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "https://api.courses.example/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                .registerTypeAdapter(ApiTypeToken().type, ResponseDeserializer())
                .setLenient()
                .create())
            )
            .client(scope.get<okhttp3.OkHttpClient>(named("OkHttpClient"), null))
            .build() as Any
          11-> com.garreno.app.repository.FileUploadRepository( transferApi = scope.get<com.garreno.app.api.TransferApi>(null, null), sessionManager = scope.get<session.SessionManager2>(null, null)) as Any
          12-> com.garreno.app.repository.ContentRepository( api = scope.get<com.garreno.app.api.Api>(null, null), sessionManager = scope.get<session.SessionManager2>(null, null), keyValueStorage = scope.get<storage.KeyValueStorage>(null, null)) as Any
          13-> com.garreno.app.repository.UserRepository( api = scope.get<com.garreno.app.api.Api>(null, null), keyValueStorage = scope.get<storage.KeyValueStorage>(null, null)) as Any
          14-> com.garreno.app.repository.NotebookRepository( api = scope.get<com.garreno.app.api.Api>(null, null), sessionManager = scope.get<session.SessionManager2>(null, null)) as Any
          15-> com.garreno.app.utils.download.DownloadManager( context = scope.get<android.content.Context>(null, null), transferApi = scope.get<com.garreno.app.api.TransferApi>(null, null)) as Any
          // The single-element protocol list restricts the client to HTTP/1.1. The pool keeps at
          // most 6 idle connections, each evicted after 20 idle minutes, and the connect, read and
          // write timeouts are each 20 * 60 = 1200 seconds.
          16-> okhttp3.OkHttpClient.Builder()
            .protocols(java.util.Collections.singletonList(okhttp3.Protocol.HTTP_1_1))
            .addInterceptor(
                okhttp3.logging.HttpLoggingInterceptor().apply {
                    // At level NONE the interceptor passes requests and responses through without
                    // logging anything.
                    level = okhttp3.logging.HttpLoggingInterceptor.Level.NONE
                }
            )
            .connectionPool(okhttp3.ConnectionPool(6, 20, java.util.concurrent.TimeUnit.MINUTES))
            .connectTimeout(
                20 * 60L,
                java.util.concurrent.TimeUnit.SECONDS
            )
            .readTimeout(20 * 60L, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(20 * 60L, java.util.concurrent.TimeUnit.SECONDS)
            .build() as Any
          // This uses the same base URL lookup as case 10, but without the custom type adapter, so
          // responses parsed through this instance bypass ResponseDeserializer. Its client is the
          // one named transferOkHttpClient.
          17-> retrofit2.Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "https://api.courses.example/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                .setLenient()
                .create())
            )
            .client(scope.get<okhttp3.OkHttpClient>(named("transferOkHttpClient"), null))
            .build() as Any
          // The qualifier transferRetrofit, not this index, decides which Retrofit instance backs
          // TransferApi.
          18-> scope.get<retrofit2.Retrofit>(named("transferRetrofit"), null).create(com.garreno.app.api.TransferApi::class.java) as Any
          // Each call creates a new pool of five threads, and nothing here shuts it down, so its
          // holder owns its lifetime. Case 21 builds an identical pool.
          19-> ( java.util.concurrent.Executors.newFixedThreadPool(5) as java.util.concurrent.ExecutorService) as Any
          // Api is created from the Retrofit named retrofit, which is the instance that case 10's
          // ResponseDeserializer setup can apply to when registered under that name.
          20-> scope.get<retrofit2.Retrofit>(named("retrofit"), null).create(com.garreno.app.api.Api::class.java) as Any
          21-> ( java.util.concurrent.Executors.newFixedThreadPool(5) as java.util.concurrent.ExecutorService) as Any
          22-> appdisabled.AppDisabledViewModel() as Any
          23-> storiessuccess.StoriesSuccessViewModel() as Any
          24-> session.SessionViewModel( userRepository = scope.get<com.garreno.app.repository.UserRepository>(null, null), sessionManager = scope.get<session.SessionManager2>(null, null)) as Any
          // SavedStateHandle is fetched from the scope like any other type, so it must be
          // available where this view model is resolved.
          25-> app.productdetail.ProductDetailViewModel( contentRepository = scope.get<com.garreno.app.repository.ContentRepository>(null, null), downloadManager = scope.get<com.garreno.app.utils.download.DownloadManager>(null, null), savedStateHandle = scope.get<androidx.lifecycle.SavedStateHandle>(null, null)) as Any
          26-> com.garreno.app.ui.lesson.lesson_detail.LessonDetailViewModel( contentRepository = scope.get<com.garreno.app.repository.ContentRepository>(null, null), apiRepository = scope.get<com.garreno.app.repository.ApiRepository>(null, null), sessionManager = scope.get<session.SessionManager2>(null, null)) as Any
          27-> auth.recovery.PasswordRecoveryViewModel( scope.get<com.garreno.app.repository.UserRepository>(null, null)) as Any
          else-> settings.SettingsViewModel() as Any
        }
    }
}
