/*
 * Retrofit interface for a GET on the GetCarteInfo endpoint, sending the serial number as a query
 * parameter and returning the raw response.
 */
package fr.telrorix.ccddroidmc.data.remote

import fr.telrorix.ccddroidmc.data.entities.Carte
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service for cartes.
 */
interface CarteService {

    @GET("GetCarteInfo")
    suspend fun getCarteInfo(@Query("serialNumber") serialNumber: String): Response<Carte>

}
