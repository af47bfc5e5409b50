package fr.telrorix.ccddroidmc.di

import fr.telrorix.ccddroidmc.data.preferences.AppPreferences
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to select the host URL
 */
@Singleton
class HostSelectionInterceptor : Interceptor {
    /**
     * Volatile so a host set by setHostBaseUrl is seen by requests running on OkHttp threads.
     */
    @Volatile
    private var host: HttpUrl? = "https://server.example/".toHttpUrlOrNull()

    init {
        setHostBaseUrl()
    }

    /**
     * Update the host value
     */
    fun setHostBaseUrl() {
        // An invalid host preference gives null, and requests then keep their original URL.
        host = AppPreferences.host.toHttpUrlOrNull()
    }

    /**
     * Take care of changing the host before performing the request
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        if (host != null) {
            // The request URL must contain "ws/ccddroid.svc/", otherwise indexOf returns -1 and
            // substring throws.
            val newUrl = host.toString() + request.url.toString().substring(request.url.toString().indexOf("ws/ccddroid.svc/"))

            request = request.newBuilder().url(newUrl.toHttpUrlOrNull()!!).build()
        }
        return chain.proceed(request)
    }
}
