// Build scaffolding (not shipped): compiled only while the first-commit ExoPlayerVideoFragment.kt is
// left out, so that player.VideoFragmentFactory can name it. Deleted once the real one is in.
package com.garreno.app.ui.main.exoplayer_video

import androidx.fragment.app.Fragment

class ExoPlayerVideoFragment : Fragment()
