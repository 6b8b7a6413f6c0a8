package com.garreno.app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.garreno.app.api.ApiErrorHandler
import com.garreno.app.api.Resource
import kotlinx.coroutines.CancellationException
import retrofit2.Response

private val errorHandler: ApiErrorHandler = ApiErrorHandler()

/**
 * Runs one server call: LOADING first, then SUCCESS with the body or ERROR with the server's
 * message (the HTTP code is the resource's error). A call that fails to reach the server gives
 * ERROR with the exception's message. The call is sent once: a screen that stops observing
 * before the answer (it left, or the app went to the background) does not cancel it, so observing
 * again does not send it again.
 */
internal fun <T> apiLiveData(call: suspend () -> Response<T>): LiveData<Resource<T>> = liveData(timeoutInMs = Long.MAX_VALUE) {
    emit(Resource.loading())
    emit(apiResource(call))
}

/** The same as [apiLiveData], for suspend callers. */
internal suspend fun <T> apiResource(call: suspend () -> Response<T>): Resource<T> =
    try {
        errorHandler.toResource(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Resource.error(e.message, null, e)
    }
