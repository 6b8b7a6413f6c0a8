/*
 * Rebuilds typed navigation arguments from a Bundle. fromBundle requires a "request" entry, reads
 * it as a BottomSheetDialogRequest and rejects a null value, so the returned object always holds a
 * non-null request.
 */
package app.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garreno.persistence.model.BottomSheetDialogRequest
import java.io.Serializable

data class BottomSheetDialogFragmentArgs(
    val request: BottomSheetDialogRequest
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetDialogFragmentArgs {
            // false when the "request" argument is missing
            if (!com.google.android.datatransport.runtime.a_2.A(bundle, "bundle", BottomSheetDialogFragmentArgs::class.java, "request")) {
                throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
            }
            // Both branches test the declared class rather than the stored value, and both read
            // the entry the same way. The else branch is reached only if the type is neither
            // Parcelable nor Serializable.
            val request = when {
                Parcelable::class.java.isAssignableFrom(BottomSheetDialogRequest::class.java) -> bundle.get("request") as BottomSheetDialogRequest?
                Serializable::class.java.isAssignableFrom(BottomSheetDialogRequest::class.java) -> bundle.get("request") as BottomSheetDialogRequest?
                else -> throw UnsupportedOperationException(BottomSheetDialogRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } ?: throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")

            // The entry can be present but hold null, which the elvis above turns into
            // IllegalArgumentException before this point.
            return BottomSheetDialogFragmentArgs(request)
        }
    }
}
