// Build scaffolding (not shipped): compiled only while the first-commit BaseDialogFragment.kt is left
// out, so that the dialogs built on it can come in first.
package com.garreno.app.base

import androidx.fragment.app.DialogFragment
import app.access.AccessManager

open class BaseDialogFragment : DialogFragment() {
    protected val accessManager: AccessManager get() = org.koin.java.KoinJavaComponent.get(AccessManager::class.java)
}
