package session

import androidx.lifecycle.MutableLiveData
import com.garreno.persistence.model.Configs
import com.garreno.persistence.model.User
import storage.KeyValueStorage
import storage.PreferencesManager

/**
 * The session of the device: the logged user, the app configs and the cast key, kept in
 * [storage] ("logged_user", "configs", "cast_key") and published through live data.
 */
class SessionManager2 {
    lateinit var storage: KeyValueStorage
    lateinit var preferences: PreferencesManager
    lateinit var userLiveData: MutableLiveData<User?>
    lateinit var configsLiveData: MutableLiveData<Configs?>
    lateinit var castKeyLiveData: MutableLiveData<String?>

    /** The configs last received from the server. */
    val configs: Configs?
        @JvmName("configsValue")
        get() = configsLiveData.value

    val configsData: MutableLiveData<Configs?>
        get() = configsLiveData

    val currentUser: User?
        get() = userLiveData.value

    val currentUserId: Int?
        get() = currentUser?.id

    fun getConfigs(): Configs? = configs

    /** Stores new configs and publishes them. */
    fun saveConfigs(configs: Configs?) {
        storage.putObject(configs, "configs")
        configsLiveData.postValue(configs)
    }

    fun getUser(): User? = currentUser

    fun getUserId(): Int? = currentUserId

    /** A user is logged in when one is stored with an api token. */
    fun isLoggedIn(): Boolean = !currentUser?.api_token.isNullOrEmpty()

    fun isActive(): Boolean = isLoggedIn()

    fun isAdmin(): Boolean = currentUser?.is_producer == true

    /** Stores the logged user and publishes it. */
    fun setLoggedUser(user: User) {
        storage.putObject(user, "logged_user")
        userLiveData.postValue(user)
    }

    /** Forgets the logged user. */
    fun clearLoggedUser() {
        storage.putObject(null, "logged_user")
        userLiveData.postValue(null)
    }

    /** Logs out: forgets the user and the cast key. */
    fun endCurrentSession() {
        clearLoggedUser()
        setCastKey(null)
    }

    fun setCastKey(key: String?) {
        storage.putObject(key, "cast_key")
        castKeyLiveData.postValue(key)
    }

    fun getApiToken(): String? = currentUser?.api_token
}
