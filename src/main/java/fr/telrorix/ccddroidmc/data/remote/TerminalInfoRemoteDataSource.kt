/*
 * Fetches terminal info for an IMEI and sends along the app version read from string resources on
 * each call. The outcome is wrapped in a Resource through getResult.
 */
package fr.telrorix.ccddroidmc.data.remote

import fr.telrorix.ccddroidmc.R
import fr.telrorix.ccddroidmc.data.entities.TerminalInfo
import fr.telrorix.ccddroidmc.utilities.Resource
import javax.inject.Inject
import splitties.init.appCtx

class TerminalInfoRemoteDataSource @Inject constructor(
    private val terminalInfoService: TerminalInfoService
) : BaseDataSource() {

    suspend fun getTerminalInfo(imei: String): Resource<TerminalInfo> = getResult { terminalInfoService.getTerminalInfo(imei, appCtx.resources.getString(R.string.app_version)) }

}
