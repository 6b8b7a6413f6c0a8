package videoplayer

import androidx.lifecycle.ViewModel

/**
 * The view model of the web video player screen; the player's state lives in its WebView.
 */
class WebVideoPlayerViewModel : ViewModel()
