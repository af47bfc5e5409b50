package fr.telrorix.ccddroidmc

import fr.telrorix.ccddroidmc.data.entities.Carte
import fr.telrorix.ccddroidmc.data.preferences.AppPreferences
import fr.telrorix.ccddroidmc.data.remote.CarteRemoteDataSource
import fr.telrorix.ccddroidmc.data.remote.CarteService
import fr.telrorix.ccddroidmc.data.repository.CarteRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class SyncTest : AppTest() {

    /**
     * Each card has a signature on another day besides today's, and 04A1B2C3's sectors are listed
     * with Number and ID in opposite orders.
     */
    private fun cartes() = """
        "04A1B2C3": {"Signatures": [
          {"Date": "$today", "Sectors": [{"Number": 1, "ID": 2, "Data": "A2"}, {"Number": 2, "ID": 1, "Data": "A1"}]},
          {"Date": "${today.plusDays(1)}", "Sectors": [{"Number": 1, "ID": 3, "Data": "A3"}]}]},
        "04D5E6F7": {"Signatures": [
          {"Date": "${today.minusDays(1)}", "Sectors": [{"Number": 1, "ID": 1, "Data": "B0"}]},
          {"Date": "$today", "Sectors": [{"Number": 3, "ID": 1, "Data": "B1"}]}]}"""

    @Test
    fun syncStoresTheTerminalAndTheCardsWithTheirSignaturesOfTheDay() {
        val screen = sync("\"04A1B2C3\", \"04D5E6F7\"", cartes())
        listOf("04A1B2C3, 04D5E6F7", "Lire une carte\n").forEach { assertTrue(screen, screen.contains(it)) }
        assertFalse(screen, screen.contains("Jamais synchronisé") || screen.contains("Aucune signature"))
        // A second sync must not add copies, since the sector lists checked below would then
        // repeat.
        screen("tap Synchroniser", "wait 2")

        // The service throws if it is called, so getSignature must answer from the database alone.
        val repository = CarteRepository(CarteRemoteDataSource(object : CarteService {
            override suspend fun getCarteInfo(serialNumber: String): Response<Carte> = throw UnsupportedOperationException()
        }), database.carteDao())
        val midnight = today.atStartOfDay(java.time.ZoneId.of("CET")).toInstant().toEpochMilli()
        background { repository.getSignature("04A1B2C3")!! }.let { signature ->
            assertEquals(midnight, signature.date.time)
            // A1 comes first though it is listed second and has Number 2, so sectors come back by
            // ID.
            assertEquals(listOf("A1", "A2"), signature.sectors.map { it.data })
        }
        assertEquals(listOf("B1"), background { repository.getSignature("04D5E6F7")!!.sectors.map { it.data } })
    }

    @Test
    fun anotherVersionOffersTheNewOne() {
        val server = serve { """{"terminals": {${terminal(it, "", "1.2.0")}}, "cartes": {}}""" }
        phone.boot()
        settings("35123", server.url)
        val screen = screen("tap Synchroniser", "wait 2")
        assertTrue(screen, screen.contains("Nouvelle version"))
        screen("tap Oui")
        // The server's url is both the host and Url1; exactly one intent leaves the app, for the
        // APK under it.
        assertEquals(server.url + "applications/ccdDroid-mc.apk", phone.opened.single().dataString)
    }

    @Test
    fun errorsShowInTheDialogAndClosingItEndsTheSync() {
        val server = serve { """{"terminals": {${terminal(it, "\"0000\"")}}, "cartes": {}}""" }
        phone.boot()
        settings("999", server.url)
        assertTrue(screen("tap Synchroniser", "wait 2").contains("Terminal non enregistré"))
        assertFalse(screen("tap Annuler").contains("Synchronisation"))

        // Set directly, so terminal 35123 is found and its card 0000, absent from cartes, gets the
        // 204.
        AppPreferences.imei = "35123"
        val prefix = "L'appel réseau a échoué pour la raison suivante : "
        var screen = screen("tap Synchroniser", "wait 2")
        assertTrue(screen, screen.contains("$prefix 204"))
        screen("tap Annuler")

        server.stop()
        screen = screen("tap Synchroniser", "wait 2")
        // With the server stopped, the call fails before any status, so only the prefix is
        // checked.
        assertTrue(screen, screen.contains(prefix))
    }
}
