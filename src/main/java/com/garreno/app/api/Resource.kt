package com.garreno.app.api

/**
 * The state of one server call: its status, the data on success, and the message and error body
 * on failure.
 */
data class Resource<T>(
        val status: Status,
        val data: T?,
        val message: String?,
        val error: Any?
) {
    /** A value that goes with the answer, set by whoever makes the resource (e.g. the post an action was on). */
    var extraData: Any? = null

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null, null)

        @JvmStatic
        fun <T> error(message: String?, data: T? = null, error: Any? = null): Resource<T> = Resource(Status.ERROR, data, message, error)

        @JvmStatic
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null, null)
    }
}
