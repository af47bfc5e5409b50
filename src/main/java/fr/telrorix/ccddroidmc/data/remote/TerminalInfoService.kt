/*
 * Retrofit GET on GetTerminalInfo with a fixed mc=true query written into the path. Retrofit
 * appends the imei and version parameters after it.
 */
package fr.telrorix.ccddroidmc.data.remote

import fr.telrorix.ccddroidmc.data.entities.TerminalInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service for terminal info.
 */
interface TerminalInfoService {

    @GET("GetTerminalInfo?mc=true")
    suspend fun getTerminalInfo(@Query("imei") imei: String,
                                @Query("version") version: String): Response<TerminalInfo>

}
