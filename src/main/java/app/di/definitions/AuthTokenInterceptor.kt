package app.di.definitions

import com.garreno.persistence.model.NetworkEventData
import okhttp3.Interceptor
import okhttp3.Response
import session.SessionManager2

/**
 * Sends the signed-in user's api token as a Bearer Authorization header. A 401 answer to a
 * signed-in user's request is posted to [SessionManager2.updates] as NetworkEventData status 0.
 */
class AuthTokenInterceptor(val sessionManager: SessionManager2) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token: String? = sessionManager.getApiToken()
        val request = if (token.isNullOrEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        }
        val response = chain.proceed(request)
        if (response.code == 401 && !token.isNullOrEmpty()) {
            sessionManager.updates.postValue(NetworkEventData(status = 0, message = null))
        }
        return response
    }
}
