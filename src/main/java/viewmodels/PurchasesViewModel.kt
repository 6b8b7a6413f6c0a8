package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.garreno.app.api.Resource
import com.garreno.app.repository.UserRepository
import com.garreno.persistence.model.Product

/**
 * The products the user bought; each value set on [refreshTrigger] loads them again.
 */
class PurchasesViewModel(private val userRepository: UserRepository) : ViewModel() {

    val refreshTrigger: MutableLiveData<Boolean> = MutableLiveData()

    val purchases: LiveData<Resource<ArrayList<Product>>> =
            refreshTrigger.switchMap { userRepository.fetchPurchases() }
}
