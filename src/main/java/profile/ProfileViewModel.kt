package profile

import androidx.lifecycle.ViewModel

/**
 * The profile screen reads the user from the session; it keeps no state of its own.
 */
class ProfileViewModel : ViewModel()
