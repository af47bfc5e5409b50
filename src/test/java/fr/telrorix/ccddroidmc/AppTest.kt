package fr.telrorix.ccddroidmc

import fr.telrorix.ccddroidmc.data.entities.TerminalInfo
import androidx.startup.InitializationProvider
import fr.telrorix.ccddroidmc.data.local.AppDatabase
import fr.telrorix.ccddroidmc.data.preferences.AppPreferences
import fr.telrorix.ccddroidmc.phone.Phone
import fr.telrorix.ccddroidmc.phone.ShadowMifareClassic
import fr.telrorix.ccddroidmc.server.Server
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Each test starts the app on a new phone. Robolectric gives each test a new Application, but
 * the database singleton and the cached preferences outlive it, so they are dropped first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMifareClassic::class])
abstract class AppTest {
    val phone = Phone()
    private var server: Server? = null
    val today: LocalDate = LocalDate.now(ZoneId.of("CET"))

    @Before
    fun newPhone() {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "fr.telrorix.ccddroidmc.androidx-startup")
        AppPreferences.prefs.edit().clear().commit()
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    val database get() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())

    /**
     * Runs on a background thread, as Room requires.
     */
    fun <T> background(block: () -> T): T {
        var result: T? = null
        thread { result = block() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    fun store(terminal: TerminalInfo) = background { database.terminalInfoDao().insertOrUpdate(terminal) }

    /**
     * The stand-in web service, answering from the data that data(its url) gives.
     */
    fun serve(data: (String) -> String): Server {
        val file = File.createTempFile("ccddroid", ".json").apply { deleteOnExit() }
        return Server(0, file).also { server = it; file.writeText(data(it.url)) }
    }

    fun terminal(url: String, cartes: String, version: String = "1.1.0") =
        """"35123": {"Cartes": [$cartes], "KeyB": "FFFFFFFFFFFF", "MotDePasse": "4321", "NBJourDroits": 7,
           "Url1": "$url", "Url2": "", "VersionApp": "$version"}"""

    fun screen(vararg lines: String): String {
        lines.forEach { phone.command(it) }
        return phone.screen()
    }

    /**
     * Syncs terminal 35123, with these cards, from the stand-in web service; gives the screen.
     */
    fun sync(serialNumbers: String, cartes: String): String {
        val server = serve { """{"terminals": {${terminal(it, serialNumbers)}}, "cartes": {$cartes}}""" }
        phone.boot()
        settings("35123", server.url)
        return screen("tap Synchroniser", "wait 2")
    }

    /**
     * Unlocks with the admin code and sets the IMEI and the host in the settings.
     */
    fun settings(imei: String, host: String) = screen(
        "type 0820", "tap IMEI", "type $imei", "tap OK", "tap Serveur", "clear", "type $host", "tap OK"
    )
}
