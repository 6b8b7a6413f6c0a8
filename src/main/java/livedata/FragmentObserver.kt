package livedata

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.results.StatusResult
import com.garreno.app.api.Resource
import com.garreno.app.databinding.LoginFragmentBinding
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.auth.AuthFragment
import com.garreno.app.ui.auth.login.LoginFragment
import com.garreno.persistence.model.User
import com.google.android.material.snackbar.Snackbar

/**
 * A screen's observer of a server call, by [kind]. 8: the login call: the button is disabled
 * while it runs; its outcome is the activity's pending action (after a registration the main screen
 * goes on to the e-mail confirmation); on success the user is stored in the session and the auth
 * flow goes on; an error shows the server's message.
 */
class FragmentObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val login = fragment as LoginFragment
        val binding = login.binding as? LoginFragmentBinding ?: return
        val resource = value as? Resource<*> ?: return
        binding.loginBtn.isEnabled = resource.status != Resource.Status.LOADING
        (login.requireActivity() as MainActivity).getActivityViewModel().pendingAction.value = StatusResult(resource.status)
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                login.getSessionState().setUser(resource.data as User?)
                (login.parentFragment?.parentFragment as? AuthFragment)?.continueAuth()
            }
            Resource.Status.ERROR -> Snackbar.make(binding.loginBtn, resource.message.orEmpty(), Snackbar.LENGTH_LONG).show()
            Resource.Status.LOADING -> Unit
        }
    }
}
