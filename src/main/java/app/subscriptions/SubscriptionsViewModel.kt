/*
 * Reloads the user's subscriptions on demand: each value set on refresh makes switchMap start a
 * new repository fetch, and list follows only the latest fetch.
 */
package app.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.garreno.app.api.Resource
import com.garreno.app.repository.UserRepository
import com.garreno.persistence.model.Subscription

/**
 * The user's subscriptions; each value set on [refresh] loads them again.
 */
class SubscriptionsViewModel(private val userRepository: UserRepository) : ViewModel() {

    val refresh: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Nothing loads until refresh gets its first value and list is observed.
     */
    val list: LiveData<Resource<ArrayList<Subscription>>> =
            refresh.switchMap { userRepository.fetchSubscriptions() }
}
