/*
 * Drives the TV pairing screen. Events from the screen update a CastTVState held in LiveData, and
 * a submitted code is sent to the server on the view model scope. While that request runs, loading
 * is true and further submits are dropped. The answer either stores the TV's name in the session
 * and shows success, or keeps the server's message as the error.
 */
package casttv

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garreno.app.api.Api
import com.garreno.app.api.Resource
import com.garreno.app.repository.apiResource
import com.garreno.app.ui.main.cast_tv.CastTVEvent
import com.garreno.app.ui.main.cast_tv.ProceedEvent
import com.garreno.app.ui.main.cast_tv.SubmitEvent
import com.garreno.app.ui.main.cast_tv.ValidateEvent
import kotlinx.coroutines.launch
import session.SessionManager2

/**
 * Pairs a TV by the code it shows: the server checks the code and names the TV, which the session
 * keeps as the connected TV.
 */
class CastTVViewModel(
        private val api: Api,
        private val sessionManager: SessionManager2
) : ViewModel() {

    /**
     * Holds no value until the first update.
     */
    private val _state: MutableLiveData<CastTVState> = MutableLiveData()
    val state: LiveData<CastTVState> = _state

    /**
     * Every update copies from this, so fields not named in copy keep their last values.
     */
    private fun current(): CastTVState = _state.value ?: CastTVState()

    /** True while a code is being checked, so a second submit waits. */
    fun shouldBlock(): Boolean = current().loading

    fun onEvent(event: CastTVEvent) {
        when (event) {
            is ProceedEvent -> {
                // Only an already paired TV shows success here; otherwise the event changes
                // nothing.
                if (sessionManager.isTvConnected()) {
                    _state.value = current().copy(showSuccess = true, error = null)
                }
            }
            is ValidateEvent -> _state.value = current().copy(isCodeValid = event.isValid)
            is SubmitEvent -> submit(event.code.trim())
        }
    }

    private fun submit(code: String) {
        // A code that trims to empty, or a submit while a request is pending, is dropped.
        if (code.isEmpty() || shouldBlock()) return
        _state.value = current().copy(loading = true, error = null)
        viewModelScope.launch {
            val result = apiResource { api.connectTv(ConnectTvRequest(code)) }
            if (result.status == Resource.Status.SUCCESS) {
                // Without a name in the answer, the typed code is used instead; for example, code
                // "AB12" with no name is stored as the cast key and shown as the device.
                sessionManager.setCastKey(result.data?.name ?: code)
                // viewModelScope runs on the main thread, so setting value directly is allowed
                // here.
                _state.value = current().copy(loading = false, showSuccess = true, device = result.data?.name ?: code)
            } else {
                _state.value = current().copy(loading = false, showSuccess = false, error = result.message)
            }
        }
    }
}
