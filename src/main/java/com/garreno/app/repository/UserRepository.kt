package com.garreno.app.repository

import androidx.lifecycle.liveData
import com.garreno.app.ui.main.certificates.model.Certificate
import com.garreno.app.ui.main.change_password.ChangePasswordRequest
import com.garreno.persistence.model.Product
import com.garreno.persistence.model.Subscription
import androidx.lifecycle.LiveData
import com.garreno.app.api.Api
import com.garreno.app.api.Resource
import com.garreno.persistence.model.LoginRequest
import com.garreno.persistence.model.RecoveryPasswordRequest
import com.garreno.persistence.model.RegisterRequest
import com.garreno.persistence.model.RegisterResponse
import com.garreno.persistence.model.User
import storage.KeyValueStorage
import app.session.ExifLog
import session.SessionManager2

/**
 * The logged user's profile on the server; [storage] keeps what the device remembers (e.g. the
 * login password).
 */
class UserRepository(
        val api: Api,
        keyValueStorage: KeyValueStorage
) {
    val storage: KeyValueStorage = keyValueStorage

    fun fetchCurrentUser(): LiveData<Resource<User>> = apiLiveData { api.getCurrentUser() }

    fun updateProfile(user: User): LiveData<Resource<User>> = apiLiveData { api.updateProfile(user) }

    /** Logs in with e-mail and password; the answer is the logged user with its api token. */
    fun login(request: LoginRequest): LiveData<Resource<User>> = apiLiveData { api.login(request) }

    /** Creates an account from the register form. */
    fun register(request: RegisterRequest): LiveData<Resource<RegisterResponse>> = apiLiveData { api.register(request) }

    /** Recovers the account of the e-mail, proved with the user's documents; the answer is the logged user. */
    fun recoverPassword(request: RecoveryPasswordRequest): LiveData<Resource<User>> = apiLiveData { api.recoverPassword(request) }

    /** Confirms the logged user's e-mail. */
    fun confirmEmail(): LiveData<Resource<User>> = apiLiveData { api.confirmEmail() }

    /** The products the user bought. */
    fun fetchPurchases(): LiveData<Resource<ArrayList<Product>>> = apiLiveData { api.getPurchases() }

    /** The user's subscriptions. */
    fun fetchSubscriptions(): LiveData<Resource<ArrayList<Subscription>>> = apiLiveData { api.getSubscriptions() }

    /** The user's certificates, each with the url of its PDF. */
    fun fetchCertificates(): LiveData<Resource<ArrayList<Certificate>>> = apiLiveData { api.getCertificates() }

    suspend fun changePassword(request: ChangePasswordRequest): Resource<Any> = apiResource { api.changePassword(request) }

    /**
     * Deletes the logged user's account, sent once as [apiLiveData] sends its call; SUCCESS holds
     * true. A deleted account is signed out whatever screen shows by then.
     */
    fun deleteAccount(): LiveData<Resource<Boolean>> = liveData(timeoutInMs = Long.MAX_VALUE) {
        emit(Resource.loading())
        val result = apiResource { api.deleteAccount() }
        if (result.status == Resource.Status.SUCCESS) ExifLog.container().get<SessionManager2>().setUser(null)
        emit(Resource(result.status, result.status == Resource.Status.SUCCESS, result.message, result.error))
    }
}
