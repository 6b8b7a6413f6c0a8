/*
 * Shows the password recovery email step: onCreateView inflates the layout and stores its binding
 * in the base class, then onViewCreated attaches a validating text watcher to the email field and
 * click listeners to the back and next buttons.
 */
package com.garreno.app.ui.auth.password_recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.PasswordRecoveryEmailFragmentBinding
import recovery.PasswordRecoveryClickListener
import validators.FieldValidator
import watchers.TextWatcherAdapter

class PasswordRecoveryEmailFragment : BaseFragment() {

    /**
     * Casts the binding assigned in onCreateView, so it must not be read before that runs.
     */
    private val emailBinding: PasswordRecoveryEmailFragmentBinding
        get() = binding as PasswordRecoveryEmailFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = PasswordRecoveryEmailFragmentBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emailBinding.backButton.setOnClickListener(PasswordRecoveryClickListener(this, 0))
        emailBinding.emailEdt.addTextChangedListener(TextWatcherAdapter(emailBinding.emailLayout, FieldValidator(24)))

        emailBinding.nextBtn.setOnClickListener(PasswordRecoveryClickListener(this, 1))
    }
}
