package com.garreno.app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.main.MainFragment
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServer
import java.time.Duration

/**
 * Starts the stand-in server, points the app at it and launches MainActivity as a user would;
 * helpers to wait, find what the screen shows and reach the app's objects.
 */
class AppRule : ExternalResource() {
    val server = StandInServer()
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    override fun before() {
        if (System.getProperty("app.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        System.setProperty("api.base.url", server.start())
        // Binding a service of the app's manifest (MediaService) creates and binds it as the system would.
        System.setProperty("robolectric.bindRealServices", "true")
    }

    override fun after() {
        try {
            // Closing the app unbinds its players, so MediaService stops and releases its session.
            if (::controller.isInitialized) controller.pause().stop().destroy().also { shadowOf(Looper.getMainLooper()).idle() }
        } finally {
            stopKoin()
            server.stop()
            System.clearProperty("remote.config.file")
            System.clearProperty("robolectric.bindRealServices")
        }
    }

    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        return activity
    }

    /** Signs in as a guest does: the profile tab opens the login screen, which comes back to the home. */
    fun signIn(email: String, password: String) {
        tab(R.id.profileFragment)
        val binding = fragment<com.garreno.app.ui.auth.login.LoginFragment>().binding as com.garreno.app.databinding.LoginFragmentBinding
        binding.emailEdt.setText(email)
        binding.password.setText(password)
        click(binding.loginBtn)
        settle()
    }

    /**
     * Lets the main looper run, with [seconds] of its time passing so animations and delays finish,
     * then on until it is idle and the server has had no call in flight for a while (30 s at most).
     */
    fun settle(seconds: Int = 8) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 30_000
        var steps = 0
        var quiet = 0
        while ((steps < seconds * 4 || quiet < 3) && System.currentTimeMillis() < deadline) {
            looper.idleFor(Duration.ofMillis(250))
            steps++
            val served = server.calls.size
            Thread.sleep(20)
            quiet = if (server.inFlight.get() == 0 && server.calls.size == served && looper.isIdle) quiet + 1 else 0
        }
    }

    /**
     * For work on the app's other threads (a player, a download, the database), which [settle]
     * doesn't wait for: waits in real time (15 s at most) until [done], the app's clock moving 50 ms
     * a step.
     */
    fun waitFor(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /**
     * Serves [method] [pattern] as before once [hold] has returned; [hold] runs holding the
     * server's lock (its state), on which it may wait to let other calls through.
     */
    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun holdAnswer(method: String, pattern: String, hold: (lock: Object) -> Unit) {
        val routes = StandInServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(server) as MutableList<Any>
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val held = routes.first { it.field("method") == method && it.field("pattern") == pattern.split('/') }
        val handler = held.field("handler") as (StandInServer.Call, Map<String, String>) -> StandInServer.Reply
        server.route(method, pattern) { call, params ->
            hold(server.state as Object)
            handler(call, params)
        }
        routes.add(0, routes.removeAt(routes.size - 1))
    }

    inline fun <reified T> koin(): T = GlobalContext.get().get(T::class)

    /** Every text shown on screen. */
    fun texts(root: View = activity.window.decorView): List<String> =
        views<TextView>(root).map { it.text.toString() }.filter { it.isNotBlank() }

    /** Every view of type [T] on screen, in layout order. */
    inline fun <reified T : View> views(root: View = activity.window.decorView): List<T> =
        shown(root).filterIsInstance<T>()

    /** Taps what shows [text], where it shows; then settles. */
    fun tap(text: String) {
        click(views<TextView>().first { it.text.toString() == text })
        settle()
    }

    /** The device reports a connected network, so work waiting for one runs; then settles. */
    fun online() {
        val manager = activity.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        val network = ShadowNetwork.newInstance(1)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
        settle()
    }

    /** Taps the bottom bar's item [id]. */
    fun tab(id: Int) {
        click(fragment<MainFragment>().getMainBinding().bottomNavigationView.findViewById(id)!!)
        settle()
    }

    /**
     * A finger's tap at the middle of [view]'s shown area, which must show on screen: its window
     * hands the touch to what lies on top at that point, so a covered or disabled view gets nothing.
     */
    fun click(view: View) {
        val area = Rect()
        check(view.isShown && view.getGlobalVisibleRect(area)) { "Not on screen: $view" }
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, down, action, area.exactCenterX(), area.exactCenterY(), 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's swipe up across [view]'s shown area, as a user scrolls what lies below; then settles. */
    fun swipeUp(view: View) {
        val area = Rect().also { check(view.getGlobalVisibleRect(it)) { "Not on screen: $view" } }
        val down = SystemClock.uptimeMillis()
        for (step in 0..11) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val y = area.bottom - 1 - (area.height() - 2) * minOf(step, 10) / 10f
            val event = MotionEvent.obtain(down, down + step * 20L, action, area.exactCenterX(), y, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
    }

    /** Whether [view] shows with a visible area inside the screen. */
    fun onScreen(view: View): Boolean = view.isShown && view.getGlobalVisibleRect(Rect())

    /** Every view shown with a visible area on screen, in layout order. */
    fun shown(root: View): List<View> {
        if (!onScreen(root)) return emptyList()
        val out = arrayListOf(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) out += shown(root.getChildAt(i))
        return out
    }

    /** The fragments shown now, innermost included. */
    fun fragments(fm: FragmentManager = activity.supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    inline fun <reified T : Fragment> fragment(): T = fragments().filterIsInstance<T>().last()
}
