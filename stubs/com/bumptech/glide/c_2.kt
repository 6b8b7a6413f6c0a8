// Stand-in for the helper holder com.bumptech.glide.c_2 (not Glide) that the shrinker merged app and
// library helpers into: CameraX's direct executor (s); the app's error-state composable (b): an image,
// title, message and a retry button, a resource id of 0 taking the default; and D(fn), Koin's module { }
// DSL (org.koin.dsl.module(createdAtStart = false, moduleDeclaration)).
// Stand-in for the app's error-state composable that the shrinker merged into the helper holder
// com.bumptech.glide.c_2 (not Glide): an image, title, message and a retry button. A resource id of
// 0 takes the default. C() is CameraX's main-thread executor.
// 0 takes the default. Its D(fn) is Koin's module { } DSL (org.koin.dsl.module(createdAtStart =
// false, moduleDeclaration)). G(fragment, session) saves the user's anonymous-mode choice (checked).
package com.bumptech.glide

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.fragment.app.Fragment
import com.garreno.app.R
import java.util.concurrent.ScheduledExecutorService
import org.koin.core.module.Module
import org.koin.dsl.module
import session.SessionManager2

object c_2 {
    /** Two floats packed in a Long, [x]'s bits high and [y]'s low (an offset in dp, as DpOffset packs it). */
    @JvmStatic
    fun a(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
    /** Closes [closeable], ignoring a null one and any IOException (Glide's closeQuietly). */
    @JvmStatic
    fun k(closeable: java.io.Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: java.io.IOException) {
        }
    }

    /** The executor that runs each task at once on the calling thread (CameraX's direct executor). */
    @JvmStatic
    fun s(): java.util.concurrent.Executor = androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
    /** A new Koin module declared by [declaration], not created at start. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun D(declaration: Function1<*, *>): Module = module(false, declaration as Module.() -> Unit)

    @JvmStatic
    fun C(): ScheduledExecutorService = CameraXExecutors.mainThreadExecutor()

    @JvmStatic
    @Composable
    fun b(modifier: Modifier, titleRes: Int, messageRes: Int, imageRes: Int, buttonRes: Int, onRetry: () -> Unit) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (imageRes != 0) {
                Image(painter = painterResource(imageRes), contentDescription = null, modifier = Modifier.size(120.dp))
                Spacer(Modifier.height(16.dp))
            }
            Text(text = stringResource(if (titleRes != 0) titleRes else R.string.err_error), color = Color.White, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            Text(text = stringResource(if (messageRes != 0) messageRes else R.string.error_unknown), color = Color.White, textAlign = TextAlign.Center)
            Spacer(Modifier.height(16.dp))
            Button(onClick = onRetry) {
                Text(text = stringResource(if (buttonRes != 0) buttonRes else R.string.clips_try_again))
            }
        }
    }

    /** The comment panel's reply label: the replied author's name; empty when logged out. */
    @JvmStatic
    fun y(fragment: Fragment, isLoggedIn: Boolean, name: String?): String =
        if (isLoggedIn) name.orEmpty() else ""

    /** Saves the anonymous-mode choice: the box was checked, so TRUE under "anonymous_mode_saved". */
    @JvmStatic
    fun G(fragment: Fragment, session: SessionManager2) {
        session.preferences.save(true, "anonymous_mode_saved")
    }
}
