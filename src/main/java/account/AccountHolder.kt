package account

import com.garreno.persistence.model.User
import session.SessionManager2

/**
 * Gives the account signed in to [session].
 */
class AccountHolder(private val session: SessionManager2) {
    /** The signed-in account; null when nobody is signed in. */
    fun currentAccount(): Account? = session.currentUser?.let { Account(it) }

    /** One signed-in [user]. */
    class Account(private val user: User) {
        /** The user's name; null when the user has none. */
        fun displayName(): String? = user.name
    }
}
