// Build scaffolding (not shipped): compiled only while the first-commit AudioPlayerFragment.kt is left out.
package com.garreno.app.ui.main.audio_player

import com.garreno.app.base.BaseFragment

class AudioPlayerFragment : BaseFragment()
