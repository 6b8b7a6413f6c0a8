package com.garreno.app.ui.main.edit_profile

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.garreno.app.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks before the account is deleted (edit profile's delete control). Confirming answers
 * "request_key_delete_account", on which [EditProfileFragment] sends the deletion; Cancel keeps the
 * account.
 */
class DeleteAccountDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.delete_account))
            .setMessage(getString(R.string.delete_account_message))
            .setPositiveButton(getString(R.string.delete_account)) { _, _ ->
                // Closed first, so the answer finds the edit screen on top to leave from.
                findNavController().popBackStack()
                setFragmentResult("request_key_delete_account", Bundle())
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .create()
}
