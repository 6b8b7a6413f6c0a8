/*
 * Launches MainActivity under Robolectric with native graphics and prints the on-screen view tree,
 * one indented line per view. It then draws the decor view into a bitmap, saves it as a PNG, and
 * prints the calls the server received.
 */
package com.garreno.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not one of the tests): starts the stand-in server, launches
 * MainActivity under Robolectric, prints the screen's view tree and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val app = AppRule()

    @Test
    fun start() {
        // launch() returns the activity, whose decor view is the root of both the printout and the
        // drawing.
        val root = app.launch().window.decorView
        println(describe(root, 0, StringBuilder()))
        // Bitmap.createBitmap throws for a width or height of 0, so each side is at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and its target folder must already exist.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/start.png; server calls: ${app.server.calls}")
    }
    /**
     * Appends one line per view, indented two spaces per level, e.g. depth 2 gives `    TextView
     * #name "text"`. Views that aren't on screen are skipped along with their whole subtree.
     */
    private fun describe(view: View, depth: Int, out: StringBuilder): StringBuilder {
        if (!app.onScreen(view)) return out
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }
        // getResourceEntryName throws for ids that don't come from resources, which then print
        // without a name.
        val name = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (name != null) out.append(" #").append(name)
        if (text != null) out.append(" \"").append(text).append('"')
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
        return out
    }
}
