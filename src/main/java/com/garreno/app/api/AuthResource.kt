/*
 * Each factory fixes the status and fills only the fields that status uses: authenticated carries
 * the data, logout carries neither data nor message, error carries the message with optional data,
 * and loading carries optional data. Only error ever sets a message.
 */
package com.garreno.app.api

/**
 * The login state of the session: the status and, when authenticated, the user.
 */
data class AuthResource<T>(val status: AuthStatus, val data: T?, val message: String?) {
    enum class AuthStatus {
        AUTHENTICATED,
        NOT_AUTHENTICATED,
        ERROR,
        LOADING
    }

    companion object {
        @JvmStatic
        fun <T> authenticated(data: T?): AuthResource<T> = AuthResource(AuthStatus.AUTHENTICATED, data, null)

        @JvmStatic
        fun <T> logout(): AuthResource<T> = AuthResource(AuthStatus.NOT_AUTHENTICATED, null, null)

        @JvmStatic
        fun <T> error(message: String?, data: T? = null): AuthResource<T> = AuthResource(AuthStatus.ERROR, data, message)

        @JvmStatic
        fun <T> loading(data: T? = null): AuthResource<T> = AuthResource(AuthStatus.LOADING, data, null)
    }
}
