package com.garreno.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garreno.app.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File
import java.time.Duration

/**
 * The README's start command (not one of the tests): starts the stand-in server, launches
 * MainActivity under Robolectric, prints the screen's view tree and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = StandInServer()
        System.setProperty("api.base.url", server.start())
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
            val root = activity.window.decorView
            println(describe(root, 0, StringBuilder()))
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen written to target/start.png; server calls: ${server.calls}")
        } finally {
            stopKoin()
            server.stop()
        }
    }

    private fun describe(view: View, depth: Int, out: StringBuilder): StringBuilder {
        if (view.visibility != View.VISIBLE) return out
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }
        val name = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (name != null) out.append(" #").append(name)
        if (text != null) out.append(" \"").append(text).append('"')
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
        return out
    }
}
