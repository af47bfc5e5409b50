/*
 * Runs the synchronisation in one coroutine. It refreshes terminal information for the stored
 * IMEI, stores the returned host and resets the interceptor, then empties the card store and
 * refreshes each listed card, recording its last signature date. Finally it compares the server's
 * app version with the local one. Progress, errors and the new-version URL reach the UI through
 * LiveData. The first error stops the run, and syncDone fires either on success or when the UI
 * clears an error or the new-version prompt.
 */
package fr.telrorix.ccddroidmc.ui.syncData

import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.telrorix.ccddroidmc.CcdDroidMcApplication
import fr.telrorix.ccddroidmc.R
import fr.telrorix.ccddroidmc.data.preferences.AppPreferences
import fr.telrorix.ccddroidmc.data.repository.CarteRepository
import fr.telrorix.ccddroidmc.data.repository.TerminalInfoRepository
import fr.telrorix.ccddroidmc.di.HostSelectionInterceptor
import fr.telrorix.ccddroidmc.utilities.Resource
import fr.telrorix.ccddroidmc.utilities.SingleLiveEvent
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import splitties.init.appCtx
import timber.log.Timber

/**
 * Main routine of synchronisation
 */
open class SyncDataViewModel @Inject constructor(
    private val terminalInfoRepository: TerminalInfoRepository,
    private val carteRepository: CarteRepository,
    private val hostSelectionInterceptor: HostSelectionInterceptor
) : ViewModel() {

    /**
     * Complete information of progression on the sync
     */
    val syncProgressInfo = MutableLiveData<SyncProgressInfo?>()

    /**
     * Error during the sync
     */
    val syncError = MutableLiveData<String?>()

    /**
     * set if the app have to be updated
     */
    val syncHaveNewVersion = MutableLiveData<String?>()

    /**
     * Fired when the sync is done or when its errors are cleared
     */
    val syncDone = SingleLiveEvent<Void>()

    /**
     * Main sync routine
     */
    fun syncData() {
        // Work runs on the IO dispatcher, so every update here uses postValue or postCall. The job
        // is cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // get info terminal
                syncSetProgress(R.string.sync_get_informations, 0, 0)
                val result = terminalInfoRepository.refresh(AppPreferences.imei)
                val info = when (result.status) {
                    // The code assumes SUCCESS carries data and ERROR carries a message. If a null
                    // slips through, the !! throws and the Throwable catch reports it.
                    Resource.Status.SUCCESS -> result.data!!
                    Resource.Status.ERROR -> {
                        syncSetError(result.message!!)
                        // Ends the whole coroutine, not only the when, so no later step runs.
                        return@launch
                    }
                    else -> {
                        syncSetError(R.string.error_unknow)
                        return@launch
                    }
                }
                // set the new host
                AppPreferences.host = info.url1
                hostSelectionInterceptor.setHostBaseUrl()
                // get the signature for each cards
                carteRepository.clear()
                var nb = 0
                info.cartes.forEach {
                    // step counts the cards already done. With 3 cards the UI sees 0/3, 1/3 and
                    // 2/3, never 3/3.
                    syncSetProgress(R.string.sync_get_sign, nb, info.cartes.size)
                    val carteResult = carteRepository.refresh(it)
                    val carte = when (carteResult.status) {
                        Resource.Status.SUCCESS -> carteResult.data!!
                        Resource.Status.ERROR -> {
                            syncSetError(carteResult.message!!)
                            return@launch
                        }
                        else -> {
                            syncSetError(R.string.sync_host_unknown_card)
                            return@launch
                        }
                    }

                    // A card with no signatures makes last() throw, and the generic catch turns
                    // that into a sync error.
                    val date = carte.signatures.last().date
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // This is overwritten for every card, so it ends holding the last card's final
                    // signature date.
                    AppPreferences.lastSign = DateFormat.format("d MMMM yyyy", calendar).toString()
                    nb++
                }
                AppPreferences.lastUpdate =
                    DateFormat.format("d MMMM yyyy HH:mm:ss", Calendar.getInstance()).toString()
                // end of sync if the app is uptodate
                val versionApp = info.versionApp
                // Any difference counts, whether the server version is older or newer. On that
                // path syncDone waits for syncClearHaveNewVersion.
                if (versionApp !=
                    CcdDroidMcApplication.ccdDroidMcAppCtx.resources.getString(R.string.app_version)
                ) {
                    syncProgressInfo.postValue(null)
                    syncHaveNewVersion.postValue(info.url1)
                } else {
                    syncProgressInfo.postValue(null)
                    syncDone.postCall()
                }
            } catch (e: SecurityException) {
                syncProgressInfo.postValue(null)
                syncError.postValue(e.message)
                Timber.e(e)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope is not reported to the UI as a sync error.
                throw e
            } catch (t: Throwable) {
                syncProgressInfo.postValue(null)
                syncError.postValue(t.localizedMessage)
                Timber.e(t)
            }
        }
    }

    private fun syncSetProgress(messageId: Int, step: Int, totalStep: Int) {
        // Each progress step clears any stale error shown from an earlier run.
        syncError.postValue(null)
        syncProgressInfo.postValue(SyncProgressInfo(messageId, step, totalStep))
    }

    private fun syncSetError(errorMessage: String) {
        syncProgressInfo.postValue(null)
        syncError.postValue(errorMessage)
    }

    private fun syncSetError(errorMessageId: Int) {
        syncProgressInfo.postValue(null)
        // Resolves the resource into text so that syncError always holds a string.
        syncError.postValue(appCtx.resources.getString(errorMessageId))
    }

    fun syncClearError() {
        syncError.postValue(null)
        // Dismissing an error ends the sync the same way success does.
        syncDone.call()
    }

    fun syncClearHaveNewVersion() {
        syncHaveNewVersion.postValue(null)
        // Dismissing the update prompt also completes the sync for syncDone observers.
        syncDone.call()
    }
}
