/*
 * Exposes terminal information as LiveData that reloads each time reloadTrigger fires, and a card
 * signature looked up by serial number. The init block fires the trigger once, so the first load
 * is requested when the view model is built. Card lookups run on the IO dispatcher and post their
 * result into signature.
 */
package fr.telrorix.ccddroidmc.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.telrorix.ccddroidmc.CcdDroidMcApplication
import fr.telrorix.ccddroidmc.data.entities.Signature
import fr.telrorix.ccddroidmc.data.entities.TerminalInfo
import fr.telrorix.ccddroidmc.data.repository.CarteRepository
import fr.telrorix.ccddroidmc.data.repository.TerminalInfoRepository
import fr.telrorix.ccddroidmc.di.HostSelectionInterceptor
import fr.telrorix.ccddroidmc.utilities.Resource
import fr.telrorix.ccddroidmc.utilities.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor (
    private val terminalInfoRepository: TerminalInfoRepository,
    private val carteRepository: CarteRepository,
    val hostSelectionInterceptor: HostSelectionInterceptor
        ) : ViewModel() {

    /**
     * Carries no data, only a signal. It must be declared above the init block because init calls
     * it through refreshTerminalInfo.
     */
    private val reloadTrigger = SingleLiveEvent<Void>()

    /**
     * switchMap replaces the source with the LiveData returned by each new get() call.
     */
    val terminalInfo: LiveData<Resource<TerminalInfo>> =
        Transformations.switchMap(reloadTrigger) { terminalInfoRepository.get() }

    init {
        refreshTerminalInfo()
    }

    val signature = MutableLiveData<Signature?>()

    fun refreshTerminalInfo() {
        reloadTrigger.call()
    }

    fun cardDetection(serialNumber: String) {
        // While the application-wide waitForRead flag is set, the lookup is skipped and signature
        // keeps its previous value.
        if (!CcdDroidMcApplication.ccdDroidMcAppCtx.waitForRead) {
            viewModelScope.launch(Dispatchers.IO) {
                // postValue is needed because this runs off the main thread. A null result from
                // the repository clears the observed signature.
                signature.postValue(carteRepository.getSignature(serialNumber))
            }
        }
    }
}
