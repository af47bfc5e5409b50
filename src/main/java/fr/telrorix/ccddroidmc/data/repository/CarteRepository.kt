/*
 * Fetches a card by serial number from the remote source and stores it locally, and reads back the
 * signature for the current day. refresh saves the card first, then each signature with its
 * sectors, after copying the card's serial number and the signature's date onto them. getSignature
 * filters by serial number and midnight CET in epoch milliseconds and attaches the matching
 * sectors. clear empties the local card store.
 */
package fr.telrorix.ccddroidmc.data.repository

import fr.telrorix.ccddroidmc.R
import fr.telrorix.ccddroidmc.data.entities.Carte
import fr.telrorix.ccddroidmc.data.entities.Signature
import fr.telrorix.ccddroidmc.data.local.CarteDao
import fr.telrorix.ccddroidmc.data.remote.CarteRemoteDataSource
import fr.telrorix.ccddroidmc.utilities.Resource
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import splitties.init.appCtx
import timber.log.Timber

/**
 * Repository handling the work carte Info.
 */
class CarteRepository @Inject constructor(
    private val remoteDataSource: CarteRemoteDataSource,
    private val localDataSource: CarteDao
) {

    /**
     * Delete all carte info from database
     */
    fun clear(){
        localDataSource.clear()
    }

    /**
     * get information from server and save them in the database
     *
     * @return Resource<Carte>
     */
    suspend fun refresh(serialNumber: String): Resource<Carte> {
        val response = remoteDataSource.getCarteInfo(serialNumber)
        when (response.status) {
            Resource.Status.SUCCESS -> {
                // A successful response is assumed to carry data; a null here throws.
                val carte = response.data!!
                // The card row is written before its signatures and sectors.
                localDataSource.insertOrUpdateCarte(carte)
                for (signature in carte.signatures) {
                    // Copies the keys that getSignature and getSectors later filter on: the card
                    // serial goes onto each signature and sector, and the signature date onto its
                    // sectors.
                    signature.serialNumber = carte.serialNumber
                    for (sector in signature.sectors) {
                        sector.serialNumber = carte.serialNumber
                        sector.date = signature.date
                    }
                    localDataSource.insertOrUpdateSignature(signature)
                    localDataSource.insertOrUpdateSectors(signature.sectors)
                }
                return Resource.success(carte)
            }
            Resource.Status.ERROR -> {
                // An error response without a message throws here.
                return Resource.error(response.message!!)
            }
            else -> {
                // Any status other than SUCCESS or ERROR is reported as the generic unknown-error
                // string.
                return Resource.error(appCtx.resources.getString(R.string.error_unknow))
            }
        }
    }

    /**
     * get Signature from database
     *
     * @return Signature?
     */
    fun getSignature(serialNumber: String): Signature? {
        val today = LocalDate.now(ZoneId.of("CET"))
        // Midnight in CET as epoch seconds times 1000, so a value of 86400 s becomes 86400000 ms,
        // the unit the stored dates are compared in.
        val date = today.atStartOfDay(ZoneId.of("CET")).toEpochSecond() * 1000
        Timber.d("getSignature($serialNumber, $date) $today")
        val signature = localDataSource.getSignature(serialNumber, date)
        // Sectors are loaded only when a signature exists; otherwise null is returned.
        signature?.let { it.sectors = localDataSource.getSectors(serialNumber, date) }
        return signature
    }
}
