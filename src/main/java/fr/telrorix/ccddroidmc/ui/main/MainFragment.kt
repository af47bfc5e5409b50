/*
 * Drives a settings screen for syncing, card reading and editing the IMEI and host. It loads the
 * preference tree, then observes LiveData from two view models: sync progress, errors and
 * new-version notices become dialogs, while sync completion and terminal info refresh titles and
 * enabled states. updatePreferences is the shared refresh step. It reads AppPreferences and the
 * latest terminal info value, and runs at start, after a sync, after each terminal info result and
 * after an IMEI change. Card reading raises an application-wide flag that the waiting dialog
 * lowers again when cancelled.
 */
package fr.telrorix.ccddroidmc.ui.main

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import dagger.hilt.android.AndroidEntryPoint
import fr.telrorix.ccddroidmc.CcdDroidMcApplication
import fr.telrorix.ccddroidmc.R
import fr.telrorix.ccddroidmc.data.preferences.AppPreferences
import fr.telrorix.ccddroidmc.ui.syncData.SyncDataViewModel
import fr.telrorix.ccddroidmc.utilities.Resource
import splitties.alertdialog.appcompat.alertDialog
import splitties.alertdialog.appcompat.message
import splitties.alertdialog.appcompat.messageResource
import splitties.alertdialog.appcompat.negativeButton
import splitties.alertdialog.appcompat.positiveButton
import splitties.alertdialog.appcompat.title

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {

    /**
     * Both view models are scoped to this fragment through viewModels().
     */
    private val syncDataViewModel: SyncDataViewModel by viewModels()
    private val viewModel: MainViewModel by viewModels()
    /**
     * Set only while a sync reports progress: observeSyncData creates it on the first non-null
     * progress info and dismisses and nulls it on null.
     */
    private var syncProgressDialog: ProgressDialog? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
        // Runs before any observer is attached, so terminalInfo may still be null here, which
        // leaves card reading disabled.
        updatePreferences()

        // After a sync the summaries are reread and terminal info is requested again; that result
        // then reaches the terminalInfo observer below.
        syncDataViewModel.syncDone.observe(this) {
            updatePreferences()
            viewModel.refreshTerminalInfo()
        }

        viewModel.terminalInfo.observe(this) { terminalInfo ->
            val pref = findPreference<Preference>(requireContext().resources.getString(R.string.pref_cards_key))!!

            // The card list becomes the title only on SUCCESS with non-null data and non-empty
            // cartes, e.g. cartes A and B give "A, B". Any other status, null data or an empty
            // list restores the default title.
            if ((terminalInfo.status == Resource.Status.SUCCESS) && (terminalInfo.data != null) && (terminalInfo.data.cartes.isNotEmpty())) {
                pref.title = terminalInfo.data.cartes.joinToString(", ")

            } else {
                pref.title = requireContext().resources.getString(R.string.pref_cards_title)
            }

            // Needed because terminalReady in updatePreferences reads terminalInfo.value, which
            // now holds this result.
            updatePreferences()
        }

        // Sync
        findPreference<Preference>(requireContext().resources.getString(R.string.pref_sync_key))
            ?.setOnPreferenceClickListener {
                // Returning true marks the click as handled.
                syncDataViewModel.syncData()
                true
            }

        // Read card
        findPreference<Preference>(requireContext().resources.getString(R.string.pref_read_key))
            ?.setOnPreferenceClickListener {
                // Raised before the dialog opens; both the cancel button and a dialog cancel lower
                // it again.
                CcdDroidMcApplication.ccdDroidMcAppCtx.waitForRead = true

                // On affiche une boite de dialogue en attente de carte
                requireActivity().alertDialog {
                    title = requireContext().resources.getString(R.string.read_card_title)
                    message = requireContext().resources.getString(R.string.read_card_wait_card)
                    negativeButton(android.R.string.cancel) {
                        CcdDroidMcApplication.ccdDroidMcAppCtx.waitForRead = false
                    }
                    setOnCancelListener {
                        CcdDroidMcApplication.ccdDroidMcAppCtx.waitForRead = false
                    }
                }.show()
                true
            }

        // Catégorie paramètres
        findPreference<Preference>(requireContext().resources.getString(R.string.pref_cat_parametres_key))!!.isVisible =
            CcdDroidMcApplication.ccdDroidMcAppCtx.adminPassword

        // On force l'IMEI
        findPreference<EditTextPreference>(requireContext().resources.getString(R.string.pref_imei_key))!!.apply {
            // Preloads the edit field from AppPreferences.imei rather than from the preference's
            // own stored text.
            setOnPreferenceClickListener {
                text = AppPreferences.imei
                true
            }
            // Stores the value in AppPreferences itself and returns false, so the framework does
            // not persist newValue under the preference key. That is why the summary and default
            // are set here by hand.
            setOnPreferenceChangeListener { preference, newValue ->
                AppPreferences.imei = newValue.toString()
                preference.summary = AppPreferences.imei
                setDefaultValue(AppPreferences.imei)
                // Rerun so the sync entry is enabled as soon as the IMEI is non-empty.
                updatePreferences()
                false
            }
            summary = AppPreferences.imei
        }

        // On autorise de changer le host
        findPreference<EditTextPreference>(requireContext().resources.getString(R.string.pref_host_key))!!.apply {
            setOnPreferenceClickListener {
                // A blank stored host prefills the field with a fixed default URL instead of an
                // empty string.
                text = AppPreferences.host.ifBlank { "https://server.example/" }
                true
            }
            setOnPreferenceChangeListener { preference, newValue ->
                AppPreferences.host = newValue.toString()
                preference.summary = AppPreferences.host
                setDefaultValue(AppPreferences.host)
                // Called only after AppPreferences.host has been written with the new value.
                viewModel.hostSelectionInterceptor.setHostBaseUrl()
                false
            }
            // Uses ifEmpty while the click prefill uses ifBlank, so a host of only spaces shows
            // as-is here but prefills the default URL.
            summary =
                AppPreferences.host.ifEmpty { requireContext().resources.getString(R.string.pref_host_summary) }
        }

        // Observe sync data
        observeSyncData()
    }

    /**
     * Turns the three sync streams into dialogs; a null value on each stream means nothing to
     * show.
     */
    private fun observeSyncData() {
        syncDataViewModel.syncProgressInfo.observe(this) {
            // Null progress means the sync ended: the dialog is dismissed and the reference
            // dropped so the next sync builds a fresh one.
            if (null != it) {
                if (null == syncProgressDialog) {
                    syncProgressDialog = ProgressDialog(activity)
                    with(syncProgressDialog!!) {
                        setTitle(requireContext().resources.getString(R.string.sync_title))
                        setMessage(requireContext().resources.getString(it.messageId))
                        // Not cancelable, so only a null progress value closes it.
                        setCancelable(false)
                        // A totalStep of 0 shows a spinner; otherwise the bar shows step out of
                        // totalStep, e.g. step 3 with totalStep 10 fills 3 of 10.
                        isIndeterminate = it.totalStep == 0
                        if (!isIndeterminate) {
                            progress = it.step
                            max = it.totalStep
                        }
                        show()
                    }
                } else {
                    // Later updates reuse the same dialog and change only the message and
                    // progress; the title stays as first set.
                    with(syncProgressDialog!!) {
                        setMessage(requireContext().resources.getString(it.messageId))
                        isIndeterminate = it.totalStep == 0
                        if (!isIndeterminate) {
                            progress = it.step
                            max = it.totalStep
                        }
                    }
                }
            } else {
                syncProgressDialog?.dismiss()
                syncProgressDialog = null
            }
        }

        // Affiche une boite de dialogue avec le message d'erreur
        syncDataViewModel.syncError.observe(this) {
            // Each non-null error opens a dialog whose cancel button clears the error in the view
            // model.
            if (null != it)
                activity?.alertDialog {
                    title = requireContext().resources.getString(R.string.sync_title)
                    message = it

                    negativeButton(android.R.string.cancel) {
                        syncDataViewModel.syncClearError()
                    }
                }?.show()
        }

        // Affiche une boite de dialogue de confirmation s'il y a une nouvelle version disponible
        syncDataViewModel.syncHaveNewVersion.observe(this) { url ->
            if (null != url)
                activity?.alertDialog {
                    title = requireContext().resources.getString(R.string.new_version_available_title)
                    messageResource = R.string.new_version_available

                    negativeButton(android.R.string.cancel) {
                        syncDataViewModel.syncClearError()
                    }

                    positiveButton(R.string.yes) {
                        val viewIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url + "applications/ccdDroid-mc.apk")
                        )

                        startActivity(viewIntent)
                        // Cleared after the viewer is launched; the no button and a dialog cancel
                        // clear it too.
                        syncDataViewModel.syncClearHaveNewVersion()
                    }

                    negativeButton(R.string.no) {
                        syncDataViewModel.syncClearHaveNewVersion()
                    }

                    setOnCancelListener {
                        syncDataViewModel.syncClearHaveNewVersion()
                    }
                }?.show()
        }
    }

    /**
     * Met à jour les préférences
     */
    private fun updatePreferences() {
        // Date dernière synchronisation
        findPreference<Preference>(requireContext().resources.getString(R.string.pref_last_sync_key))
            ?.apply {
                // Each summary here shows the stored string, or the resource placeholder when that
                // string is empty.
                summary = AppPreferences.lastUpdate.ifEmpty {
                    requireContext().resources.getString(R.string.pref_last_sync_summary)
                }

            }

        // Signature des fichiers
        findPreference<Preference>(requireContext().resources.getString(R.string.pref_last_sign_key))
            ?.apply {
                summary = AppPreferences.lastSign.ifEmpty {
                    requireContext().resources.getString(R.string.pref_last_sign_summary)
                }
            }

        // Saisie IMEI
        findPreference<Preference>(requireContext().resources.getString(R.string.pref_imei_key))!!
            .apply {
                // The IMEI and host lookups use !!, so those keys must exist in root_preferences;
                // the other lookups tolerate a missing key.
                summary = AppPreferences.imei.ifEmpty {
                    requireContext().resources.getString(R.string.pref_imei_summary)
                }
            }

        // Saisie host
        findPreference<Preference>(requireContext().resources.getString(R.string.pref_host_key))!!
            .apply {
                // After the summaries, sync is enabled only with a non-empty IMEI. Reading is
                // enabled only when the latest terminal info is SUCCESS with non-null data; a null
                // value before the first load keeps it disabled.
                summary = AppPreferences.host.ifEmpty {
                    requireContext().resources.getString(R.string.pref_host_summary)
                }
            }

        // Enable/disable sync preference
        findPreference<Preference>(requireContext().resources.getString(R.string.pref_sync_key))
            ?.apply { isEnabled = AppPreferences.imei.isNotEmpty() }

        // true si la BDD est opérationnelle
        val terminalReady =
            (viewModel.terminalInfo.value?.status == Resource.Status.SUCCESS) && (viewModel.terminalInfo.value?.data != null)

        // Enable/disable read preference
        findPreference<Preference>(requireContext().resources.getString(R.string.pref_read_key))
            ?.apply { isEnabled = terminalReady }
    }
}
