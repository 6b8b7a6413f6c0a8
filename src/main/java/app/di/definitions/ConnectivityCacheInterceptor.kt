/*
 * Sets a Cache-Control header on each outgoing OkHttp request based on the device's current
 * connectivity, then sends the rewritten request down the chain. Connectivity is read from the
 * ConnectivityManager on every call, through the Android context held by the Koin scope.
 */
package app.di.definitions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.scope.Scope
import scopes.AndroidScope

class ConnectivityCacheInterceptor(val scope: Scope) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val systemService = AndroidScope.context(scope).getSystemService(Context.CONNECTIVITY_SERVICE)
        val connectivityManager = systemService as ConnectivityManager

        // No active network or no capabilities gives null, and null == true is false, so both
        // cases take the offline branch.
        val hasInternet =
            connectivityManager.activeNetwork?.let { activeNetwork ->
                connectivityManager.getNetworkCapabilities(activeNetwork)?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            } == true

        // Online: short-lived cache; offline: serve stale cached responses
        val newRequest =
            if (hasInternet) {
                request.newBuilder().header("Cache-Control", "public, max-age=30").build()
            } else {
                // 604800 seconds is seven days; only-if-cached stops OkHttp from going to the
                // network for this request.
                request.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=604800")
                    .build()
            }

        return chain.proceed(newRequest)
    }
}
