package mainscreen

import android.widget.Toast
import androidx.lifecycle.Observer
import com.garreno.app.api.Resource
import com.garreno.app.ui.main.MainFragment

/**
 * Mode 0 watches the answers to play-on-TV requests: a failed request shows the server's message.
 */
class MainViewModelObserver(private val fragment: MainFragment, private val mode: Int) : Observer<Resource<Any>?> {
    override fun onChanged(value: Resource<Any>?) {
        if (mode == 0 && value != null && value.status == Resource.Status.ERROR && fragment.isAdded) {
            val message = value.message
            if (!message.isNullOrEmpty()) {
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
