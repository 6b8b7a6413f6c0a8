package com.garreno.app.repository

import androidx.lifecycle.LiveData
import com.garreno.app.api.Api
import com.garreno.app.api.Resource
import com.garreno.persistence.model.User
import storage.KeyValueStorage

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
}
