package fr.telrorix.ccddroidmc.ui.main

import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import fr.telrorix.ccddroidmc.CcdDroidMcApplication
import fr.telrorix.ccddroidmc.R
import fr.telrorix.ccddroidmc.data.entities.Signature
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import splitties.alertdialog.appcompat.alertDialog
import splitties.alertdialog.appcompat.message
import splitties.alertdialog.appcompat.positiveButton
import splitties.alertdialog.appcompat.title

/**
 * Shows MainFragment, the settings screen, in R.id.settings, and takes the cards held to the
 * phone while it is shown: today's signature is loaded onto the card, or, while the read dialog
 * waits, the card's serial number is shown.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val viewModel: MainViewModel by viewModels()

    /**
     * The card whose signature is being looked up.
     */
    private var tag: Tag? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings, MainFragment())
                .commit()
        }

        // Keeps the terminal info loaded: its KeyB opens the card's sectors.
        viewModel.terminalInfo.observe(this) { }

        viewModel.signature.observe(this) { signature ->
            if (signature == null) {
                showMessage(R.string.load_card_error_title, getString(R.string.signature_not_found))
            } else {
                tag?.let { loadCard(it, signature) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // While this screen is shown, a MIFARE Classic card held to the phone comes to onNewIntent.
        val intent = Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        NfcAdapter.getDefaultAdapter(this)?.enableForegroundDispatch(
            this,
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE),
            arrayOf(IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)),
            arrayOf(arrayOf(MifareClassic::class.java.name))
        )
    }

    override fun onPause() {
        super.onPause()
        NfcAdapter.getDefaultAdapter(this)?.disableForegroundDispatch(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        @Suppress("DEPRECATION")
        val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG) ?: return
        if (MifareClassic::class.java.name !in tag.techList) {
            showMessage(R.string.scan_error_title, getString(R.string.not_supported_tag))
            return
        }
        // The serial number is the tag id in upper-case hex, as the terminal's card list has it.
        val serialNumber = tag.id.joinToString("") { "%02X".format(it) }
        this.tag = tag
        // No signature is looked up while the read dialog waits: the card is read instead.
        viewModel.cardDetection(serialNumber)
        if (CcdDroidMcApplication.ccdDroidMcAppCtx.waitForRead) {
            CcdDroidMcApplication.ccdDroidMcAppCtx.waitForRead = false
            showMessage(R.string.read_card_title, serialNumber)
        }
    }

    /**
     * Writes each sector of the signature onto the card, block by block from the sector's first
     * block, once the sector is opened with the terminal's KeyB.
     */
    private fun loadCard(tag: Tag, signature: Signature) {
        val keyB = hex(viewModel.terminalInfo.value?.data?.keyB ?: "")
        @Suppress("DEPRECATION")
        val progress = ProgressDialog.show(this, getString(R.string.load_card_title), getString(R.string.load_card_process))
        lifecycleScope.launch(Dispatchers.IO) {
            val error = try {
                MifareClassic.get(tag).use { card ->
                    card.connect()
                    for (sector in signature.sectors) {
                        if (!card.authenticateSectorWithKeyB(sector.number, keyB)) {
                            throw IOException(getString(R.string.wrong_password))
                        }
                        hex(sector.data).asList().chunked(MifareClassic.BLOCK_SIZE).forEachIndexed { i, block ->
                            card.writeBlock(card.sectorToBlock(sector.number) + i, block.toByteArray())
                        }
                    }
                }
                null
            } catch (e: IOException) {
                e.localizedMessage ?: e.toString()
            }
            withContext(Dispatchers.Main) {
                progress.dismiss()
                if (error == null) {
                    showMessage(R.string.load_card_title, getString(R.string.load_card_succes))
                } else {
                    showMessage(R.string.load_card_error_title, error)
                }
            }
        }
    }

    private fun hex(text: String): ByteArray = text.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    private fun showMessage(titleId: Int, text: String) {
        alertDialog {
            title = getString(titleId)
            message = text
            positiveButton(android.R.string.ok) { }
        }.show()
    }
}
