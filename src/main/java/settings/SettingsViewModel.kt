package settings

import androidx.lifecycle.ViewModel

/**
 * The settings screen reads its rows from the session's configs; it keeps no state of its own.
 */
class SettingsViewModel : ViewModel()
