/*
 * Shows the session user's e-mail and ties the screen to two view-model streams: confirmFunc keeps
 * the checkbox and the confirm button in step, and confirmResult drives the loading view, the
 * error snackbar and the success path. sendConfirmation starts a request only when the loading
 * view is hidden, and that view is shown or hidden by the same result stream.
 */
package com.garreno.app.ui.main.email_confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.emailconfirm.ConfirmationClickListener
import app.emailconfirm.EmailConfirmationFragmentArgs
import com.garreno.app.api.Resource
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.EmailConfirmationFragmentBinding
import com.garreno.persistence.model.Post
import com.google.android.material.snackbar.Snackbar
import emailconfirmation.EmailConfirmationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks the logged user to confirm their e-mail. A confirmed e-mail sets the result
 * "request_key_confirm_email" (with the post that was waiting, under Post's class name) and closes.
 */
class EmailConfirmationFragment : BaseFragment() {

    val args: EmailConfirmationFragmentArgs by navArgs()

    val viewModel: EmailConfirmationViewModel by viewModel()

    /**
     * Casts the base class's binding, so it fails before onCreateView has run or after the view is
     * destroyed.
     */
    val confirmationBinding: EmailConfirmationFragmentBinding
        get() = binding as EmailConfirmationFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EmailConfirmationFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confirmationBinding.emailView.text = getSessionState().currentUser?.email
        confirmationBinding.confirmBtn.setOnClickListener(ConfirmationClickListener(this, 0))
        confirmationBinding.checkBox.setOnClickListener(ConfirmationClickListener(this, 2))
        confirmationBinding.closeButton.setOnClickListener { onCloseClicked() }
        // A null value counts as false, so the button stays disabled until the view model reports
        // true; for example, null then true leaves the box checked and the button enabled.
        viewModel.confirmFunc.observe(viewLifecycleOwner) { checked ->
            confirmationBinding.checkBox.isChecked = checked == true
            confirmationBinding.confirmBtn.isEnabled = checked == true
        }
        viewModel.confirmResult.observe(viewLifecycleOwner) { resource ->
            confirmationBinding.loading.isVisible = resource.status == Resource.Status.LOADING
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // The user that comes back with the success is saved into the session first;
                    // then the result is set, and only after that does the screen pop, so the
                    // previous screen finds the result when it comes back.
                    resource.data?.let { getSessionState().saveUser(it) }
                    setFragmentResult("request_key_confirm_email", bundleOf(Post::class.java.name to args.post))
                    getNavController().popBackStack()
                }
                // A missing message shows a snackbar with empty text.
                Resource.Status.ERROR -> Snackbar.make(confirmationBinding.confirmBtn, resource.message.orEmpty(), Snackbar.LENGTH_LONG).show()
                Resource.Status.LOADING -> Unit
            }
        }
    }

    /** Sends the confirmation, unless one is already running. */
    fun sendConfirmation() {
        if (confirmationBinding.loading.isVisible) return
        viewModel.confirm()
    }

    fun onCloseClicked() {
        getNavController().popBackStack()
    }
}
