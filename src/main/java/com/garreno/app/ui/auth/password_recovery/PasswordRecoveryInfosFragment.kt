package com.garreno.app.ui.auth.password_recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import app.ui.click.SwitchClickListener
import auth.recovery.PasswordRecoveryViewModel
import auth.recovery.RecoveryInfosArgs
import auth.recovery.RecoveryInfosClickListener
import com.garreno.app.api.Resource
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.PasswordRecoveryInfosFragmentBinding
import com.garreno.persistence.model.User
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Password recovery, second step: the user proves the account of the e-mail with their documents
 * (RG, and CPF in [selectedInfo]); the server's answer logs them in.
 */
class PasswordRecoveryInfosFragment : BaseFragment() {

    val args: Lazy<RecoveryInfosArgs> = navArgs<RecoveryInfosArgs>()

    val viewModel: Lazy<PasswordRecoveryViewModel> = viewModel<PasswordRecoveryViewModel>()

    /** The phone typed in the phone field, and whether it is complete. */
    var phone: String? = null
    var isVerified: Boolean = false

    /** The second document typed (CPF). */
    var selectedInfo: String? = null

    /** False while a request runs, so a second tap does not send it again. */
    var submitEnabled: Boolean = true

    fun getBinding(): PasswordRecoveryInfosFragmentBinding = binding as PasswordRecoveryInfosFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PasswordRecoveryInfosFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().backButton.setOnClickListener(RecoveryInfosClickListener(this, 0))
        getBinding().noInfosBtn.setOnClickListener(RecoveryInfosClickListener(this, 1))
        getBinding().nextBtn.setOnClickListener(RecoveryInfosClickListener(this, 2))
        getBinding().contactBtn.setOnClickListener {
            SwitchClickListener(13, getSessionState().getConfigs(), this).onClick(it)
        }
        selectedInfo = getBinding().infoInput.text.toString()
        getBinding().infoInput.doAfterTextChanged { selectedInfo = it?.toString() }

        viewModel.value.recoveryResult.observe(viewLifecycleOwner) { resource ->
            val loading = resource.status == Resource.Status.LOADING
            submitEnabled = !loading
            getBinding().loading.isVisible = loading
            when (resource.status) {
                Resource.Status.SUCCESS -> resource.data?.let { user: User ->
                    SwitchClickListener(12, this, user).onClick(getBinding().nextBtn)
                }
                Resource.Status.ERROR -> Snackbar.make(getBinding().nextBtn, resource.message.orEmpty(), Snackbar.LENGTH_LONG).show()
                Resource.Status.LOADING -> Unit
            }
        }
    }

    companion object {
        /** The first document is checked as a CPF (Brazilian accounts). */
        @JvmStatic
        fun shouldValidateCpf(): Boolean = true
    }
}
