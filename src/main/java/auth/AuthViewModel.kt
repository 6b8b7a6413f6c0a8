package auth

import androidx.lifecycle.ViewModel

/**
 * The view model KoinModuleInit registers as AuthViewModel; its screen reads no state from it.
 */
open class AuthViewModel : ViewModel()
