/*
 * Fetches a card's information by serial number from the remote service and returns it as a
 * Resource through the shared getResult handling.
 */
package fr.telrorix.ccddroidmc.data.remote

import fr.telrorix.ccddroidmc.data.entities.Carte
import fr.telrorix.ccddroidmc.utilities.Resource
import javax.inject.Inject

class CarteRemoteDataSource @Inject constructor(
    private val carteService: CarteService

) : BaseDataSource() {

    suspend fun getCarteInfo(serialNumber: String): Resource<Carte> = getResult { carteService.getCarteInfo(serialNumber) }

}
