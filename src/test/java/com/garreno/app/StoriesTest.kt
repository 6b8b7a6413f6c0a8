package com.garreno.app

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.google.gson.JsonObject
import navigation.StoriesArgs
import com.garreno.app.ui.main.community.CommunityFragment
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util2.getUri
import com.garreno.app.ui.bottom_dialogs.BottomSheetDialogFragment
import com.garreno.app.ui.stories.camera.StoriesCameraFragmentDirections
import com.garreno.app.ui.stories.preview.StoriesPreviewFragment
import java.io.File
import java.time.Duration
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import br.com.alvebex.stories.StoriesActivity
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.home.HomeFragment
import com.garreno.app.ui.main.community.StoriesAdapter
import com.garreno.app.ui.main.community.tags.PrivateTagPostsFragment
import com.garreno.app.ui.stories.camera.StoriesCameraFragment
import com.garreno.app.ui.stories.camera.StoriesCameraFragmentArgs
import app.community.CommunityTagHolder
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import com.garreno.app.ui.stories.success.StoriesSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.StreamConfigurationMapBuilder

@RunWith(RobolectricTestRunner::class)
class StoriesTest {
    @get:Rule val app = AppRule()

    /**
     * Frames run free again, as they do for the other tests, once the frame asked for while paused
     * is delivered (a frame's time passes): the Choreographer would otherwise wait for it in the
     * next test.
     */
    @After fun unpauseFrames() {
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
    }

    /** Taps the first bubble of the community's stories row and opens the viewer it starts. */
    private fun openFirstStory(): StoriesActivity {
        val row = app.views<RecyclerView>().first { it.adapter is StoriesAdapter }
        app.click(row.getChildAt(0))
        val started = shadowOf(app.activity).nextStartedActivity
        // Frames follow the clock that settle() moves: unpaused, Robolectric moves the clock 15 ms
        // for each frame asked for, so a running animation (a story's 15 s slice) ends in one idle.
        // (Paused before the tap, the frame it asks for would hold back the click.)
        ShadowChoreographer.setPaused(true)
        assertEquals(StoriesActivity::class.java.name, started.component?.className)
        val viewer = Robolectric.buildActivity(StoriesActivity::class.java, started).setup().get()
        app.settle()
        return viewer
    }

    /** Every node of [activity]'s Compose content, in layout order. */
    private fun nodes(activity: android.app.Activity): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList()) +
                ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        return roots(activity.window.decorView).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The nodes of [activity]'s Compose content that react to a tap, in layout order. */
    private fun clickables(activity: android.app.Activity): List<SemanticsNode> =
        nodes(activity).filter { it.config.contains(SemanticsActions.OnClick) }

    @Test fun viewingAStoryMarksItSeenOnTheServer() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.communityFragment2)
        openFirstStory()
        assertTrue(app.server.calls.toString(), "POST stories/seen" in app.server.calls)
        val ana = app.server.find("users", 1)!!
        assertEquals(listOf("501"), ana.getAsJsonArray("seen_story_ids").map { it.asString })
        // The community's row shows Ana's stories seen: her bubble is dimmed.
        assertEquals(128, (app.views<RecyclerView>().first { it.adapter is StoriesAdapter }.getChildAt(0) as ImageView).imageAlpha)
    }

    @Test fun aStoryLinkOpensTheStoriesOnThatStorysGroup() {
        // Bruno's story in General, Carla's in the private tag Backstage.
        for ((id, author, tag) in listOf(Triple(502, 2, 1), Triple(503, 3, 3))) app.server.list("stories").add(JsonObject().apply {
            addProperty("id", id); addProperty("appuser_id", author); addProperty("type", "image"); addProperty("tag_id", tag)
            addProperty("url", app.server.baseUrl + "files/thumb.png")
        })
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.controller.pause().stop().restart()
        val openedOn = { id: Int ->
            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("garreno://story/$id"))).resume()
            app.settle()
            assertTrue(app.server.calls.toString(), "GET stories/$id" in app.server.calls)
            val started = shadowOf(app.activity).nextStartedActivity
            assertEquals(StoriesActivity::class.java.name, started?.component?.className)
            val args = StoriesArgs.fromBundle(started.extras!!)
            assertTrue(args.stories[args.index].lastStories.any { it.id == id })
        }
        openedOn(502)
        // Under the stories (back closes them) the community tab shows.
        assertTrue(app.fragment<CommunityFragment>().isResumed)
        // A link while the community shows (the app pauses as the link is tapped) opens its story too.
        app.controller.pause()
        openedOn(501)
        // A private tag's story opens on its tag's screen; back leads to the community (the story is
        // not asked for again), then home.
        app.controller.pause()
        openedOn(503)
        assertTrue(app.fragment<PrivateTagPostsFragment>().isResumed)
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        assertTrue(app.fragment<CommunityFragment>().isResumed)
        assertEquals(1, app.server.calls.count { it == "GET stories/503" })
        assertEquals(null, shadowOf(app.activity).nextStartedActivity)
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        assertTrue(app.fragment<HomeFragment>().isResumed)
        // A story link without an id opens the community's feed.
        app.controller.pause()
        app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("garreno://story"))).resume()
        app.settle()
        assertTrue(app.fragment<CommunityFragment>().isResumed)
        assertTrue(app.texts().toString(), "Live Q&A" in app.texts())
        assertFalse(app.server.calls.toString(), "GET stories/0" in app.server.calls)
    }

    @Test fun aUserDeletesTheirOwnStory() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.communityFragment2)
        val viewer = openFirstStory()
        // The story's page reacts to taps; in it, the own story's row holds the delete button, then
        // the close button.
        clickables(viewer)[1].config[SemanticsActions.OnClick].action!!.invoke()
        app.settle()
        assertTrue(app.server.calls.toString(), "DELETE stories/501" in app.server.calls)
        assertTrue(app.server.state.getAsJsonArray("stories").isEmpty)
        assertTrue(viewer.isFinishing)
        // The community's row drops the deleted story (her only one): no bubble is left.
        assertTrue(app.views<RecyclerView>().filter { it.adapter is StoriesAdapter }.all { it.childCount == 0 })
    }

    /** A finger's tap on [activity]'s window at ([x], [y]), held down for [heldMillis]; then settles. */
    private fun tapAt(activity: android.app.Activity, x: Float, y: Float, heldMillis: Long = 50) {
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Compose may time a long press on the wall clock: both clocks move while the finger stays.
            if (action == MotionEvent.ACTION_UP) repeat((heldMillis / 25).toInt()) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            }
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        app.settle()
    }

    @Test fun aTapOnTheRightHalfShowsTheNextStoryAndAHeldStoryStays() {
        // Ana's group holds three stories: the seed's 501 and two more like it.
        val stories = app.server.list("stories")
        for (id in listOf(502, 503)) stories.add(stories[0].asJsonObject.deepCopy().apply { addProperty("id", id) })
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.communityFragment2)
        val viewer = openFirstStory()
        val seen = { app.server.find("users", 1)!!.getAsJsonArray("seen_story_ids").map { it.asString } }
        assertEquals(listOf("501"), seen())
        assertFalse(viewer.isFinishing)
        val slices = nodes(viewer).filter { it.config.contains(SemanticsProperties.ProgressBarRangeInfo) }
        assertEquals(3, slices.size)
        val page = nodes(viewer).first { it.config.contains(SemanticsActions.ScrollToIndex) }.boundsInWindow
        // Holding the story pauses it; letting go resumes the same story.
        tapAt(viewer, page.left + page.width * 3 / 4, page.center.y, heldMillis = 2000)
        assertEquals(listOf("501"), seen())
        tapAt(viewer, page.left + page.width * 3 / 4, page.center.y)
        assertEquals(listOf("501", "502"), seen())
        assertFalse(viewer.isFinishing)
    }

    /** Opens the private tag Backstage by its chip in the community's tag row. */
    private fun openPrivateTag() = app.tap("Backstage")

    /**
     * The phone has a back camera (a basic, LEGACY one: photos) that CameraX can bind; [allowed]:
     * the user has allowed the camera and the microphone.
     */
    private fun phoneWithCamera(allowed: Boolean) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        val sizes = StreamConfigurationMapBuilder.newBuilder()
        // The HAL's own format numbers: BLOB (JPEG), IMPLEMENTATION_DEFINED (PRIVATE), YCbCr_420_888.
        for (format in listOf(0x21, 0x22, 0x23)) for (size in listOf(Size(1280, 720), Size(320, 240))) sizes.addOutputSize(format, size)
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
        val cameras = app.activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(cameras).addCamera("0", characteristics)
        if (allowed) shadowOf(app.activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /** Signs in, opens the private tag and taps the bubble that adds a story to it. */
    private fun tapAddStory(allowed: Boolean) {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.communityFragment2)
        openPrivateTag()
        phoneWithCamera(allowed)
        val row = app.views<RecyclerView>().first { it.adapter is StoriesAdapter }
        app.click((0 until row.childCount).map { row.getChildAt(it) }.first { row.getChildViewHolder(it) is CommunityTagHolder })
        app.settle()
    }

    @Test fun addingAStoryToATagOpensTheCameraForThatTag() {
        tapAddStory(allowed = true)
        val camera = app.fragment<StoriesCameraFragment>()
        assertEquals(3, StoriesCameraFragmentArgs.fromBundle(camera.requireArguments()).selectedTag)
        // CameraX is configured and bound to the phone's camera; the shutter shows.
        assertNotNull(camera.camera)
        assertEquals(View.VISIBLE, camera.cameraBinding.captureButton.visibility)
    }

    @Test fun refusingTheCameraKeepsTheUserOnTheTag() {
        tapAddStory(allowed = false)
        val request = shadowOf(app.activity).lastRequestedPermission
        // The camera alone is refused; the microphone is allowed.
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) {
            if (request.requestedPermissions[it] == Manifest.permission.CAMERA) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
        })
        // A second's wait, while the message shows.
        app.settle(1)
        assertTrue(app.fragments().none { it is StoriesCameraFragment })
        assertTrue(app.fragments().any { it is PrivateTagPostsFragment })
        assertTrue(app.activity.getString(R.string.we_need_all_the_permission_to_run_the_app_you_can_re_enable_the_permissions_form_app_setting) in app.texts())
    }

    /**
     * What the camera does once a capture is saved (Robolectric's camera delivers no frames, so the
     * shutter's picture never arrives): the file in the cache goes to the preview through the
     * camera's own action.
     */
    private fun captured(name: String): StoriesPreviewFragment {
        val camera = app.fragment<StoriesCameraFragment>()
        val file = File(app.activity.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val tag = StoriesCameraFragmentArgs.fromBundle(camera.requireArguments()).selectedTag
        // FileProvider keeps each authority's folders in a static map, i.e. an earlier test's app folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        camera.navController.navigate(
            StoriesCameraFragmentDirections.actionStoriesCameraFragmentToStoriesPreviewFragment(file.getUri(app.activity).toString(), tag, false)
        )
        app.settle()
        return app.fragment()
    }

    /** Taps the option showing [text] in the open bottom sheet. */
    private fun chooseInSheet(text: String) {
        val sheet = app.fragment<BottomSheetDialogFragment>().requireView()
        var view: View? = app.views<TextView>(sheet).first { it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        app.click(view!!)
        app.settle()
    }

    @Test fun anImageStoryIsPublishedUnderTheChosenTag() {
        tapAddStory(allowed = true)
        val preview = captured("story_1.jpg")
        // The tag field shows the camera's tag until another is chosen.
        assertEquals("Backstage", preview.previewBinding.inputField.text.toString())
        // Two taps on the duration button move it on from 24 hours to 72, and its icon shows it.
        repeat(2) { app.click(preview.previewBinding.durationButton) }
        assertEquals(2131231014, shadowOf(preview.previewBinding.durationButton.binding.icon.drawable).createdFromResId)
        app.click(preview.previewBinding.inputField)
        app.settle()
        val offered = app.texts(app.fragment<BottomSheetDialogFragment>().requireView())
        assertTrue(offered.toString(), "General" in offered && "Guitar" !in offered)
        chooseInSheet("General")
        assertEquals("General", preview.previewBinding.inputField.text.toString())
        app.tap(app.activity.getString(R.string.stories_send))
        // The upload waits for a network.
        app.online()
        assertTrue(app.server.calls.toString(), "POST stories" in app.server.calls)
        val story = app.server.state.getAsJsonArray("stories").last().asJsonObject
        assertEquals("image", story.get("type").asString)
        assertEquals("1", story.get("tag_id").asString)
        assertEquals("72", story.get("duration").asString)
    }

    @Test fun aVideoStoryIsPublishedUnderTheCamerasTagAndTheSuccessScreenGoesHome() {
        tapAddStory(allowed = true)
        captured("story_2.mp4")
        app.tap(app.activity.getString(R.string.stories_send))
        // The success screen shows while the upload waits for a network.
        val success = app.fragment<StoriesSuccessFragment>()
        app.online()
        val story = app.server.state.getAsJsonArray("stories").last().asJsonObject
        assertEquals("video", story.get("type").asString)
        assertEquals("3", story.get("tag_id").asString)
        app.tap(app.activity.getString(R.string.stories_success_button))
        assertEquals(R.id.mainFragment, app.activity.navController.value.currentDestination?.id)
    }

    /** Opens the clips screen by a tap on the bottom bar's shorts tab. */
    private fun openClips() {
        app.click(app.fragment<MainFragment>().getMainBinding().bottomNavigationView.findViewById<View>(R.id.shortsFragment)!!)
        app.settle()
    }

    @Test fun theClipsFeedMarksEachClipViewedAndAsksForMoreUntilNoneIsLeft() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        openClips()
        // The user swipes down to the last clip (the fourth came with the next page), then back
        // and down again.
        for (page in listOf(1, 2, 3, 2, 3)) {
            val pager = nodes(app.activity).first { it.config.contains(SemanticsActions.ScrollToIndex) }
            pager.config[SemanticsActions.ScrollToIndex].action!!.invoke(page)
            app.settle()
        }
        val views = app.server.calls.filter { it.startsWith("POST clips/") && it.endsWith("/view") }
        assertEquals(listOf("601", "602", "603", "604", "603", "604"), views.map { it.split("/")[1] })
        // Once the server had nothing left to add, the end of the list asks no more.
        assertEquals(2, app.server.calls.count { it == "GET clips/more" })
    }

    @Test fun aDoubleTapOnAClipLikesItAndATapPausesIt() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        openClips()
        // A finger taps twice on [view], the second tap 100 ms after the first.
        fun doubleTap(view: View) {
            app.click(view)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            app.click(view)
            app.settle()
        }
        val clip = app.views<androidx.media3.ui.PlayerView>().first()
        doubleTap(clip)
        assertTrue("POST clips/601/like" in app.server.calls)
        // Liked now, a second double tap sends no second like.
        doubleTap(clip)
        assertEquals(1, app.server.calls.count { it == "POST clips/601/like" })
        assertTrue(clip.player!!.playWhenReady)
        app.click(clip)
        app.settle()
        assertFalse(clip.player!!.playWhenReady)
        // Clip 602 was liked when the list loaded: a double tap sends nothing, its heart unlikes it,
        // and a double tap then likes it again.
        val pager = nodes(app.activity).first { it.config.contains(SemanticsActions.ScrollToIndex) }
        pager.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        app.settle()
        // The touch lands on the middle of the screen, where the shown clip lies on top.
        val shown = app.views<androidx.media3.ui.PlayerView>().first { app.onScreen(it) }
        doubleTap(shown)
        assertFalse(app.server.calls.toString(), "POST clips/602/like" in app.server.calls)
        // The shown page's heart is the first button with a place on screen.
        val heart = clickables(app.activity).first { it.boundsInWindow.width > 0 }.boundsInWindow.center
        tapAt(app.activity, heart.x, heart.y)
        assertTrue(app.server.calls.toString(), "DELETE clips/602/like" in app.server.calls)
        doubleTap(shown)
        assertTrue(app.server.calls.toString(), "POST clips/602/like" in app.server.calls)
    }
}
