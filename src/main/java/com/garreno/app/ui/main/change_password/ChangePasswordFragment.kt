/*
 * Collects a new password and its confirmation, passes both to ChangePasswordViewModel on submit,
 * and renders each state it publishes: loading shows the progress indicator, success toasts and
 * leaves the screen, and errors hide the indicator and put messages on the input layouts.
 */
package com.garreno.app.ui.main.change_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.ChangePasswordFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.ChangePasswordViewModel
import app.util2.textString
import app.util2.toast

class ChangePasswordFragment : BaseFragment() {

    val viewModel: ChangePasswordViewModel by viewModel()

    /**
     * Casts the binding held by BaseFragment, so it is only usable after onCreateView has assigned
     * a ChangePasswordFragmentBinding to it.
     */
    val changePasswordBinding: ChangePasswordFragmentBinding
        get() = binding as ChangePasswordFragmentBinding

    /**
     * inflates the change password screen layout
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChangePasswordFragmentBinding.inflate(inflater, container, false)
        return changePasswordBinding.root
    }

    /**
     * sets up the toolbar, the submit click listener and the state observer
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(changePasswordBinding.toolbar.toolbar, getString(R.string.change_password))

        changePasswordBinding.submitButton.setOnClickListener {
            val newPass = changePasswordBinding.newPasswordInput.textString
            val confirmPass = changePasswordBinding.confirmPasswordInput.textString
            viewModel.submit(newPass, confirmPass)
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and never reach
        // a stale binding.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ChangePasswordState.Loading -> changePasswordBinding.bcpi.show()
                is ChangePasswordState.Data -> {
                    changePasswordBinding.bcpi.hide()
                    toast(state.message)
                    // Removes this fragment from the parent's back stack, returning the user to
                    // the previous screen.
                    parentFragmentManager.popBackStack()
                }
                is ChangePasswordState.Error -> {
                    changePasswordBinding.bcpi.hide()
                    // Only the new-password field gets the message; any error already on the
                    // confirm field is left as it was.
                    changePasswordBinding.newPasswordLayout.error = state.message
                }
                is ChangePasswordState.ValidationError -> {
                    changePasswordBinding.bcpi.hide()
                    // Both layouts are set on every validation result, so messages from an earlier
                    // attempt are replaced.
                    changePasswordBinding.newPasswordLayout.error = state.passwordError
                    changePasswordBinding.confirmPasswordLayout.error = state.confirmPasswordError
                }
            }
        }
    }
}
