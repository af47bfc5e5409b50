/*
 * Checks a four-character code against a built-in code and against the terminal password loaded
 * through TerminalInfoRepository. The result goes into the application-wide unlocked and
 * adminPassword flags. Each change of the bound code LiveData reaches checkCode through
 * validCode's source, and validCode's value becomes the unlocked flag. Every check also restarts a
 * 30-second timer that fires timeout. wrongCode and wrongCodeEnable drive the error shown in the
 * layout.
 */
package fr.telrorix.ccddroidmc.ui.code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.telrorix.ccddroidmc.CcdDroidMcApplication
import fr.telrorix.ccddroidmc.R
import fr.telrorix.ccddroidmc.data.entities.TerminalInfo
import fr.telrorix.ccddroidmc.data.repository.TerminalInfoRepository
import fr.telrorix.ccddroidmc.utilities.Resource
import fr.telrorix.ccddroidmc.utilities.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import splitties.init.appCtx

class CodeViewModel @Inject constructor(
    terminalInfoRepository: TerminalInfoRepository
) : ViewModel() {

    companion object {
        /**
         * Checked before the terminal password in checkCode's when, so it takes precedence if both
         * are equal.
         */
        private const val defaultCode = "0820"
    }

    val terminalInfo: LiveData<Resource<TerminalInfo>> = terminalInfoRepository.get()
    val code = MutableLiveData<String>()
    val wrongCode = MutableLiveData<String>()
    val wrongCodeEnable = MutableLiveData<Boolean>()
    val validCode: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()
    val timeout = SingleLiveEvent<Void>()
    private var timeoutJob : Job? = null

    init {
        wrongCodeEnable.value = false
        // Every emission of code, including partial or empty input, runs checkCode and so also
        // restarts the timeout.
        validCode.addSource(code) {
            validCode.value = checkCode(it)
        }
        // Registering terminalInfo keeps it observed while validCode is active, so checkCode can
        // read its latest value. New terminal data does not recompute validCode.
        validCode.addSource(terminalInfo) {

        }
        // Keeps validCode active without a UI observer, so its sources are observed from creation
        // onward.
        validCode.observeForever {  }
    }


    /**
     * Both flags are cleared first, so any input other than an exact match leaves the app locked.
     * For example, a former success followed by a new keystroke relocks.
     */
    private fun checkCode(code : String?) : Boolean {
        resetTimeout()
        CcdDroidMcApplication.ccdDroidMcAppCtx.unlocked = false
        CcdDroidMcApplication.ccdDroidMcAppCtx.adminPassword = false

        if (code!=null && code.length==4) {
            // The stored password is used only after a successful load. While loading or on error,
            // pwd is null, which never equals a non-null code, so only the built-in code unlocks.
            val pwd = if (terminalInfo.value?.status == Resource.Status.SUCCESS) terminalInfo.value?.data?.motDePasse else null
            when (code) {
                // built-in code unlocks with admin rights
                defaultCode -> {
                    CcdDroidMcApplication.ccdDroidMcAppCtx.unlocked = true
                    CcdDroidMcApplication.ccdDroidMcAppCtx.adminPassword = true
                }
                pwd -> {
                    CcdDroidMcApplication.ccdDroidMcAppCtx.unlocked = true
                    CcdDroidMcApplication.ccdDroidMcAppCtx.adminPassword = false
                }
                else -> {
                    // postValue queues the update to the main thread rather than setting it
                    // immediately.
                    wrongCodeEnable.postValue(true)
                    wrongCode.postValue(appCtx.resources.getString(R.string.wrong_code))
                }
            }
        } else {
            // Any length other than four hides the error without comparing, e.g. three typed
            // characters.
            wrongCodeEnable.postValue(false)
        }
        return CcdDroidMcApplication.ccdDroidMcAppCtx.unlocked
    }

    private fun resetTimeout() {
        timeoutJob?.cancel()
        // The previous job is cancelled first, so only the latest check's timer runs. It is also
        // cancelled when the view model is cleared.
        timeoutJob = viewModelScope.launch (Dispatchers.IO) {
            delay(30000L)
            timeout.postCall()
        }
    }
}
