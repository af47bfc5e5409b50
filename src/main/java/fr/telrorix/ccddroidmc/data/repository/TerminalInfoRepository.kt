/*
 * Fetches terminal info for a device IMEI from the remote source, stores it locally and returns it
 * wrapped in a Resource. Error messages are mapped to user-facing strings. get exposes the stored
 * record as LiveData through performGetOperation.
 */
package fr.telrorix.ccddroidmc.data.repository

import androidx.lifecycle.LiveData
import fr.telrorix.ccddroidmc.R
import fr.telrorix.ccddroidmc.data.entities.TerminalInfo
import fr.telrorix.ccddroidmc.data.local.TerminalInfoDao
import fr.telrorix.ccddroidmc.data.remote.TerminalInfoRemoteDataSource
import fr.telrorix.ccddroidmc.utilities.Resource
import fr.telrorix.ccddroidmc.utilities.performGetOperation
import javax.inject.Inject
import splitties.init.appCtx

/**
 * Repository handling the work terminal Info.
 */
class TerminalInfoRepository @Inject constructor(
    private val remoteDataSource: TerminalInfoRemoteDataSource,
    private val localDataSource: TerminalInfoDao
) {

    /**
     * get information from server and save them in the database
     *
     * @param imei: IMEI of the device
     *
     * @return Resource<TerminalInfo>
     */
    suspend fun refresh(imei: String): Resource<TerminalInfo> {
        val response = remoteDataSource.getTerminalInfo(imei)
        when (response.status) {
            Resource.Status.SUCCESS -> {
                // A success without data throws here.
                localDataSource.insertOrUpdate(response.data!!)
                // Returns the object received from the server, not a fresh read from the database.
                return Resource.success(response.data)
            }
            Resource.Status.ERROR -> {
                // Any message containing the substring "204", anywhere in it, is replaced by the
                // device-not-registered string. Other messages pass through unchanged, and a null
                // message throws.
                if(response.message!!.contains("204"))
                    return Resource.error(appCtx.resources.getString(R.string.device_not_register))
                else
                    return Resource.error(response.message)
            }
            else -> {
                // Any other status becomes the generic unknown-error string.
                return Resource.error(appCtx.resources.getString(R.string.error_unknow))
            }
        }
    }

    /**
     * get Terminal information from database
     *
     * @return LiveData of type Resource<TerminalInfo>
     */
    fun get(): LiveData<Resource<TerminalInfo>> {
        return performGetOperation(
            databaseQuery = { localDataSource.get() }
        )
    }


}
