/*
 * Wraps suspend Retrofit calls in a Resource so that remote sources share one result and error
 * path. getResult returns success only for a 2xx response with a non-null body. Any other status,
 * a null body or a thrown exception becomes an error Resource, whose message is logged and
 * prefixed with a fixed French network-failure text.
 */
package fr.telrorix.ccddroidmc.data.remote

import fr.telrorix.ccddroidmc.R
import fr.telrorix.ccddroidmc.utilities.Resource
import java.io.EOFException
import kotlinx.coroutines.CancellationException
import retrofit2.Response
import splitties.init.appCtx
import timber.log.Timber

/**
 * Abstract class for handling a data source result and parsing responses.
 */
abstract class BaseDataSource {

    protected suspend fun <T> getResult(call: suspend () -> Response<T>): Resource<T> {
        try {
            val response = call()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) return Resource.success(body)
            }
            // Reached for non-2xx statuses and for 2xx with a null body; for example, a 404 with
            // message Not Found yields " 404 Not Found".
            return error(" ${response.code()} ${response.message()}")
        }catch (warning: EOFException){
            Timber.w(warning.localizedMessage)
            // An EOFException is reported with a localized string resource rather than its own
            // text.
            val message = appCtx.resources.getString(R.string.error_no_found)
            return error(message)
        }catch (cancel: CancellationException){
            // A cancelled call ends the caller too; it is no network failure.
            throw cancel
        }catch (warning: Exception){
            Timber.w(warning)
            // localizedMessage may be null, so toString gives the fallback text.
            val message = warning.localizedMessage ?: warning.toString()
            return error(message)
        }
    }

    private fun <T> error(message: String): Resource<T> {
        Timber.d(message)
        return Resource.error("L'appel réseau a échoué pour la raison suivante : $message")
    }

}
