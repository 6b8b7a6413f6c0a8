/*
 * Builds one object per Koin definition, chosen by the integer index fixed at construction, and
 * returns it as Any. Many branches just call a no-argument fragment constructor. The rest assemble
 * networking and media-playback objects, often by resolving other definitions from the same scope.
 * The player branch needs PlayerBuilder, TrackSelector, PlaybackParams, DefaultLoadControl and
 * BandwidthMeter to be resolvable, index 27 needs TrackSelectionConfig and index 20 needs an
 * Interceptor, so those must be registered in the scope. The parameters holder is never read.
 */
package app.di.definitions

import android.app.Application
import cache.AudioCacheBuilder
import checks.StateChecks
import com.garreno.app.ui.auth.AuthFragment
import com.garreno.app.ui.auth.login.LoginFragment
import com.garreno.app.ui.bottom_dialogs.BottomSheetDialogFragment
import com.garreno.app.ui.dialogs.RatingDialogFragment
import com.garreno.app.ui.lesson.attachments.AttachmentsFragment
import com.garreno.app.ui.lesson.get_lesson.GetLessonFragment
import com.garreno.app.ui.lesson.lesson_detail.media.service.PlaybackController
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.app.ui.main.community.create_post.select_post_type.SelectPostTypeFragment
import com.garreno.app.ui.main.community.tags.PrivateTagPostsFragment
import com.garreno.app.ui.main.favorites.FavoritesFragment
import com.garreno.app.ui.main.my_purchases.MyPurchasesFragment
import com.garreno.app.ui.main.profile.my_subscriptions.MySubscriptionsFragment
import com.garreno.app.ui.main.profile.my_subscriptions.subscription_detail.SubscriptionDetailFragment
import com.garreno.app.ui.main.search.SearchFragment
import com.garreno.app.ui.notebook.NotebookFragment
import com.garreno.app.ui.notebook.edit_notebook.EditNotebookFragment
import com.garreno.app.ui.stories.camera.StoriesCameraFragment
import com.garreno.app.ui.stories.preview.StoriesPreviewFragment
import com.garreno.app.ui.stories.success.StoriesSuccessFragment
import downloads.MediaDownloader
import kotlin.Function2 as TwoArgFunction
import java.util.concurrent.TimeUnit
import app.parcel.PlaybackParams
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InstanceContext
import player.DefaultLoadControl
import player.PlayerBuilder
import player.PlayerInstanceBuilder
import scopes.AndroidScope
import session.SessionManager2
import tracks.TrackSelectionConfig
import tracks.TrackSelector
import tracks.TrackSelectorParameters
import tracks.TrackSelectorParametersBuilder
import tracks.currentParameters
import upstream.BandwidthMeter
import upstream.DefaultAllocator

/**
 * Indices 0 to 28 each map to one branch; any other value, negative ones included, falls to the
 * else branch and builds a player.
 */
class CoreModuleDefinitions(val index: Int) : TwoArgFunction<Scope, InstanceContext, Any> {
    override fun invoke(scope: Scope, parameters: InstanceContext): Any {
        return when (index) {
            0 -> BottomSheetDialogFragment()
            1 -> AuthFragment()
            2 -> GetLessonFragment()
            3 -> SearchFragment()
            4 -> RatingDialogFragment()
            5 -> FavoritesFragment()
            6 -> BaseCommunityFragment()
            7 -> PrivateTagPostsFragment()
            8 -> StoriesCameraFragment()
            9 -> AuthTokenInterceptor(scope.get<SessionManager2>())
            10 -> StoriesPreviewFragment()
            11 -> StoriesSuccessFragment()
            12 -> AttachmentsFragment()
            13 -> LoginFragment()
            14 -> MyPurchasesFragment()
            15 -> MySubscriptionsFragment()
            16 -> SubscriptionDetailFragment()
            17 -> SelectPostTypeFragment()
            18 -> NotebookFragment()
            19 -> EditNotebookFragment()
            20 -> {
                // Level NONE keeps the logging interceptor in the chain while it logs nothing.
                val level = HttpLoggingInterceptor.Level.NONE
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.setLevel(level)
                val file = AndroidScope.context(scope).cacheDir
                // 1024.toLong() converts before the multiplication, so the product is a Long: 5 *
                // 1024 * 1024 = 5,242,880 bytes of disk cache under the context's cacheDir.
                val cacheSize = 5 * 1024 * 1024.toLong()
                // Application interceptors run in the order added: the connectivity interceptor
                // sets Cache-Control first, the scoped Interceptor sees that request next, and
                // logging runs last. OkHttp consults its cache after all application interceptors,
                // so the cache sees the rewritten header. Every timeout is 30 seconds.
                OkHttpClient.Builder()
                    .cache(Cache(file, cacheSize))
                    .addInterceptor(ConnectivityCacheInterceptor(scope))
                    .addInterceptor(scope.get<Interceptor>())
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build()
            }
            21 -> PlaybackController(
                scope.get<MediaDownloader>(),
                scope.get<SessionManager2>()
            )
            22 -> PlaybackParams(3, 0, 1, 1, 0)
            23 -> {
                val application: Application = AndroidScope.application(scope)
                val playerBuilder = PlayerBuilder(application)
                playerBuilder.decoderFallbackEnabled = true
                playerBuilder
            }
            24 -> {
                // Validate the buffer durations before building the load control
                DefaultLoadControl.checkAtLeast("bufferForPlaybackMs", 2000, 0, "0")
                DefaultLoadControl.checkAtLeast("bufferForPlaybackAfterRebufferMs", 4000, 0, "0")
                DefaultLoadControl.checkAtLeast("minBufferMs", 50000, 2000, "bufferForPlaybackMs")
                DefaultLoadControl.checkAtLeast("minBufferMs", 50000, 4000, "bufferForPlaybackAfterRebufferMs")
                DefaultLoadControl.checkAtLeast("maxBufferMs", 50000, 50000, "minBufferMs")
                val allocator = DefaultAllocator()
                // These four literals are the values checked above, but the checks keep their own
                // copies, so changing one here also needs the matching change above.
                DefaultLoadControl(allocator, 50000, 50000, 2000, 4000)
            }
            25 -> {
                val application: Application = AndroidScope.application(scope)
                val builder = AudioCacheBuilder(application)
                // 600000 ms is ten minutes.
                builder.setTimeMs(600000L)
                builder.build()
            }
            26 -> TrackSelectionConfig(0.7f, 4000, 0.75f, 25000, 0)
            27 -> {
                val trackSelector = TrackSelector(AndroidScope.application(scope), scope.get<TrackSelectionConfig>())
                val currentParameters = trackSelector.currentParameters()
                // The builder starts from the selector's current parameters, so fields not set
                // below keep their current values. The changes take effect only through
                // setParameters, before the selector is returned.
                val builder = TrackSelectorParametersBuilder(currentParameters)
                builder.viewportSizeToPhysicalDisplaySize = true
                builder.viewportOrientationMayChange = true
                builder.forceHighestSupportedBitrate = true
                builder.allowAudioMixedChannelCountAdaptiveness = true
                builder.allowAudioMixedSampleRateAdaptiveness = true
                builder.allowAudioMixedMimeTypeAdaptiveness = true
                builder.videoWidth = 1280
                builder.videoHeight = 720
                trackSelector.setParameters(TrackSelectorParameters(builder))
                trackSelector
            }
            28 -> MediaDownloader(AndroidScope.context(scope))
            else -> {
                // The builder receives the track selector, then useDefaults, then playback params,
                // audio focus, load control and bandwidth meter, so those later settings are the
                // last written before build.
                val application: Application = AndroidScope.application(scope)
                val playerBuilder = scope.get<PlayerBuilder>()
                val builder = PlayerInstanceBuilder(application, playerBuilder)
                builder.setTrackSelector(scope.get<TrackSelector>())
                builder.useDefaults()
                val playbackParams = scope.get<PlaybackParams>()
                // Requires that build has not yet run on this builder; it holds because the
                // builder was created just above.
                StateChecks.checkState(!builder.buildCalled)
                builder.playbackParams = playbackParams
                builder.handleAudioFocus = true
                builder.setLoadControl(scope.get<DefaultLoadControl>())
                builder.setBandwidthMeter(scope.get<BandwidthMeter>())
                builder.build()
            }
        }
    }
}
