package tasks

import com.garreno.app.ui.main.audio_player.AudioPlayerFragment
import com.garreno.persistence.model.DownloadItem

/**
 * Follows a lesson's download row. Kind 2 (audio player): a row that appears or changes becomes the
 * player's download item.
 */
class DownloadCallbacks(val fragment: AudioPlayerFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value is DownloadItem) fragment.downloadItem = value
    }
}
