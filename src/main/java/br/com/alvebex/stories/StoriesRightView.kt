package br.com.alvebex.stories

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import navigation.StoriesArgs

/**
 * The viewer's root view: shows the story groups of the activity's arguments in the bottom sheet.
 */
class StoriesRightView(context: Context) : AbstractComposeView(context) {

    private val args: StoriesArgs? =
        (context as? Activity)?.intent?.extras?.let { StoriesArgs.fromBundle(it) }

    @Composable
    override fun Content() {
        val args = args ?: return
        StoriesModalBottomSheet(args.index, args.stories.toList())
    }
}
