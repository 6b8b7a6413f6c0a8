package session

import androidx.lifecycle.MutableLiveData
import com.garreno.app.api.Resource
import com.garreno.persistence.model.Configs
import com.garreno.persistence.model.NetworkEventData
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

    /** A visitor browsing without an account: no user is logged in. */
    fun isBrowser(): Boolean = !isLoggedIn()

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

    /** Events of the server calls (e.g. status 0: the session is no longer valid), each shown once. */
    val updates: MutableLiveData<NetworkEventData> = MutableLiveData()

    /** The last refresh of the logged user from the server. */
    val userState: MutableLiveData<Resource<User>> = MutableLiveData()

    private var registerResultMessage: String? = null
    private var registerResultStatus: Boolean? = null

    /** The configs (the name the stories screen uses). */
    fun get(): Configs? = configs

    fun isLogged(): Boolean = isLoggedIn()

    val isLoggedIn: Boolean
        @JvmName("loggedIn")
        get() = isLoggedIn()

    val isAdmin: Boolean
        @JvmName("admin")
        get() = isAdmin()

    val user: User?
        @JvmName("userValue")
        get() = currentUser

    fun currentUser(): User? = currentUser

    fun currentUserId(): Int? = currentUserId

    fun userId(): Int? = currentUserId

    fun getUserData(): User? = currentUser

    fun getConfigsUser(): Configs? = configs

    /** The user may use the restricted content when the server says they subscribed or purchased. */
    fun hasAccess(): Boolean {
        val user = currentUser ?: return false
        return isLoggedIn() && (user.subscribed == true || user.purchased == true)
    }

    /** Logs [user] in, or logs out when null. */
    fun setUser(user: User?) {
        if (user == null) endCurrentSession() else setLoggedUser(user)
    }

    /**
     * Stores the user the server sent back (e.g. after a profile edit); a user without a token
     * keeps the session's token.
     */
    fun saveUser(user: User) {
        if (user.api_token.isNullOrEmpty()) user.api_token = getApiToken()
        setLoggedUser(user)
        userState.postValue(Resource.success(user))
    }

    /** Logs in the user the server sent back (e.g. after password recovery). */
    fun setLastLoggedUser(user: User) = setLoggedUser(user)

    /** The storage, under the name the media service uses. */
    val store: KeyValueStorage
        get() = storage

    /** The key of the paired TV (see [setCastKey]); null when none is paired. */
    val connectedTv: MutableLiveData<String?>
        get() = castKeyLiveData

    /** The pairing of the TV: [current] gives its key. */
    val sessionData: SessionManager2
        get() = this

    fun current(): String? = castKeyLiveData.value

    /** Pairs the TV [key], or unpairs when null. */
    fun setValue(key: String?) = setCastKey(key)

    /** The token the paired TV plays with: the user's api token. */
    fun tvToken(): String? = getApiToken()

    fun isTvConnected(): Boolean = !castKeyLiveData.value.isNullOrEmpty()

    val isCastEnabled: Boolean
        @JvmName("castEnabled")
        get() = isTvConnected()

    fun isCastEnabled(): Boolean = isTvConnected()

    /** Casting to a TV is offered when the configs name the TV site (cast_url) that shows the code to pair. */
    fun isCastAvailable(): Boolean = !configs?.cast_url.isNullOrEmpty()

    /** Kept after a successful registration until the main screen navigates on. */
    fun setRegisterResultMessage(message: String?) {
        registerResultMessage = message
    }

    fun setRegisterResultStatus(status: Boolean?) {
        registerResultStatus = status
    }

    /** True once after a successful registration: the main screen then navigates on. */
    fun isNavigationPending(): Boolean {
        val pending = registerResultStatus == true
        registerResultStatus = null
        registerResultMessage = null
        return pending
    }
}
