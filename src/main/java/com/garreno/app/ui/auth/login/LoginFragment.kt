/*
 * Builds the login view in onCreateView, storing its binding in the base class, then wires click
 * listeners, field text watchers and three LiveData observers in onViewCreated. onResume sets the
 * register and back buttons' visibility, then either fades the scroll form in or shows it at once,
 * depending on animationPlayed. onStop cancels the form's animation before the base class stops.
 */
package com.garreno.app.ui.auth.login

import actions.PostClickListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.LoginFragmentBinding
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.auth.AuthFragment
import livedata.FragmentObserver
import livedata.ObserverAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import resutil.ResourceValues
import signin.LoginClickListener
import signin.LoginObserver
import signin.LoginViewModel
import validators.FieldValidator
import watchers.TextWatcherAdapter

/**
 * Login screen: email and password fields with inline validation and a fade-in of the login form.
 */
class LoginFragment : BaseFragment() {

    private val viewModel: LoginViewModel by viewModel()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept only in this instance, so if the fragment is recreated it resets and the fade plays
     * again.
     */
    private var animationPlayed = false

    /**
     * Casts the binding that onCreateView assigns, so it must not be read before that runs.
     */
    private val loginBinding: LoginFragmentBinding
        get() = binding as LoginFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LoginFragmentBinding.inflate(inflater, container, false).apply { binding = this }.root

    override fun onResume() {
        super.onResume()
        // Show or hide the register button from the current config.
        loginBinding.registerBtn.isVisible = getSessionState().getConfigs()?.register == true
        // Hidden when the grandparent is missing, is not an AuthFragment, or reports no previous
        // entry.
        loginBinding.backButton.isVisible = authFragment?.hasPreviousEntry() == true

        val loginImage: NestedScrollView = loginBinding.loginScroll
        if (animationPlayed) {
            loginImage.isVisible = true
            loginImage.alpha = 1f
        } else {
            // Fade the form in only the first time; later resumes show it at once.
            animationPlayed = true
            // toLong drops any fraction of the resource value, and a zero result turns off both
            // the extra delay and the fade.
            val loginAnimTime = ResourceValues.getFloat(requireContext().resources, R.dimen.loginAnimTime).toLong()
            // For example, loginAnimTime 200 gives a start delay of 500 ms and a 600 ms fade,
            // while 0 gives 0 and 0, so the form appears at full alpha at once.
            val delay = if (loginAnimTime == 0L) 0L else 300L
            val duration = if (loginAnimTime != 0L) 600L else 0L
            // Alpha is zeroed before the view becomes visible, so the form does not show fully
            // opaque before the animation starts.
            loginImage.alpha = 0f
            loginImage.isVisible = true
            loginImage
                .animate()
                .alpha(1f)
                .setDuration(duration)
                .setStartDelay(delay + loginAnimTime)
                .withStartAction(PostClickListener(this, 10))
                .start()
        }
    }

    override fun onStop() {
        // Runs before super.onStop, while the view still exists.
        clearLoginAnimation()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loginBinding.registerBtn.setOnClickListener(LoginClickListener(this, 0))

        loginBinding.emailEdt.addTextChangedListener(
            TextWatcherAdapter(loginBinding.emailLayout, FieldValidator(22)),
        )

        loginBinding.password.addTextChangedListener(
            TextWatcherAdapter(loginBinding.passwordLayout, FieldValidator(23)),
        )

        loginBinding.loginBtn.setOnClickListener(LoginClickListener(this, 1))
        loginBinding.forgotPassword.setOnClickListener(LoginClickListener(this, 2))
        loginBinding.backButton.setOnClickListener(LoginClickListener(this, 3))

        // Bound to viewLifecycleOwner, so each observer stops when the view is destroyed and is
        // registered again in the next onViewCreated.
        viewModel.validationState.observe(
            viewLifecycleOwner,
            ObserverAdapter(23, LoginObserver(this, 0)),
        )

        viewModel.loginState.observe(
            viewLifecycleOwner,
            FragmentObserver(this, 8),
        )

        getSessionState().updates.observe(
            viewLifecycleOwner,
            ObserverAdapter(23, LoginObserver(this, 1)),
        )

        (requireActivity() as? MainActivity)?.toggleFlag()
    }

    /**
     * Any exception from cancelling or clearing is swallowed, so onStop always continues.
     */
    private fun clearLoginAnimation() {
        try {
            loginBinding.loginScroll.animation?.cancel()
            loginBinding.loginScroll.clearAnimation()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Null when there is no grandparent or it is not an AuthFragment.
     */
    private val authFragment get() = parentFragment?.parentFragment as? AuthFragment
}
