package app.result

import androidx.activity.result.ActivityResultCallback

/**
 * Receives the grant map of a multiple-permission request (permission to granted).
 */
interface BooleanResultListener : ActivityResultCallback<Map<String, Boolean>> {
    fun onPermissionsResult(result: Any?)

    override fun onActivityResult(result: Map<String, Boolean>) {
        onPermissionsResult(result)
    }
}
