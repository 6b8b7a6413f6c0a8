// Build scaffolding (not shipped): stands in for AuthViewModel while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package auth

import androidx.lifecycle.ViewModel

open class AuthViewModel : ViewModel()
