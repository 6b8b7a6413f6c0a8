package br.com.alvebex.clips

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.domain.clips.Clip
import com.garreno.app.ui.main.MainFragment
import com.garreno.persistence.model.Action

/**
 * The clips (shorts) tab: a vertical pager of videos drawn by [ClipsScreen], kept clear of the
 * main screen's bottom bar.
 */
class ClipsFragment : BaseFragment() {

    private val bottomBarHeightState: MutableState<Int?> = mutableStateOf(null)

    /** The height in px of the parent MainFragment's bottom area, null until it is laid out. */
    val bottomBarHeight: State<Int?> = bottomBarHeightState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    ClipsScreen(this@ClipsFragment).Content()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getParentMainFragment()?.selectedTab?.observe(viewLifecycleOwner) { height ->
            bottomBarHeightState.value = height
        }
    }

    /** Offers the clip's address to the apps that can share text. */
    fun shareClip(clip: Clip) {
        val url = clip.url ?: return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.share_using)))
    }

    /** Runs the action of the clip's main button through the main screen, as any app action. */
    fun openClipDetails(clip: Clip) {
        val mainFragment: MainFragment = getParentMainFragment() ?: return
        val clipAction = clip.primaryButton?.action ?: return
        MainFragment.handleAction(mainFragment, Action(clipAction.type, clipAction.target))
    }
}
