package app.tasks

import androidx.lifecycle.LiveData
import com.garreno.app.api.Resource
import com.garreno.app.repository.apiLiveData
import com.garreno.persistence.model.RequestPlayOnTV

/**
 * Kind 0 turns each play-on-TV request of [viewModel] into the server call that asks the paired TV
 * to play it; the answer is the view model's cast event.
 */
class ViewModelTransform(private val viewModel: MainViewModel, private val kind: Int) : (RequestPlayOnTV) -> LiveData<Resource<Any>> {
    override fun invoke(request: RequestPlayOnTV): LiveData<Resource<Any>> =
        apiLiveData { viewModel.repository.api.playOnTv(request) }
}
