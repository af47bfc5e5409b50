package fr.telrorix.ccddroidmc.utilities

/**
 * A value with the status of the call that produced it; message tells why a call failed.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)
    }
}
