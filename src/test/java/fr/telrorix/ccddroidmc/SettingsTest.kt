/*
 * Checks what the admin settings screen shows of a stored terminal and the last update, and that
 * an IMEI and a host typed there are kept and used.
 */
package fr.telrorix.ccddroidmc

import fr.telrorix.ccddroidmc.data.entities.TerminalInfo
import fr.telrorix.ccddroidmc.data.preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsTest : AppTest() {

    @Test
    fun showsTheStoredTerminalAndTheDates() {
        store(TerminalInfo(listOf("04A1B2C3", "04D5E6F7"), "FFFFFFFFFFFF", "4321", 7, "http://127.0.0.1/", "", "1.1.0"))
        AppPreferences.lastUpdate = "17 décembre 2026 08:00:00"
        phone.boot()
        val screen = screen("type 0820")
        // A trailing newline means the line shows without " (disabled)"; Synchroniser stays
        // disabled while no IMEI is set.
        listOf("04A1B2C3, 04D5E6F7", "17 décembre 2026 08:00:00", "Aucune signature", "Synchroniser (disabled)",
            "Lire une carte\n", "IMEI non saisi").forEach { assertTrue(screen, screen.contains(it)) }
    }

    @Test
    fun theImeiAndTheHostAreKeptAndTheNextRequestGoesToTheNewHost() {
        val server = serve { """{"terminals": {}, "cartes": {}}""" }
        phone.boot()
        var screen = settings("999", server.url)
        assertEquals("999", AppPreferences.imei)
        assertEquals(server.url, AppPreferences.host)
        assertTrue(screen, screen.contains("999\n") && screen.contains("Synchroniser\n") && screen.contains(server.url))
        screen = screen("tap Synchroniser", "wait 2")
        // The empty service has no terminal 999, so its 204 reaching the app proves that the
        // request went to the new host.
        assertTrue(screen, screen.contains("Terminal non enregistré"))
    }
}
