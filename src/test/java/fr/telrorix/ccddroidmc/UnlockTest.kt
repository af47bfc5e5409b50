/*
 * Checks the code screen: the built-in 0820 gives admin rights, a stored terminal's password
 * unlocks without them, wrong codes show an error, 30 idle seconds close it, and an unlocked app
 * skips it.
 */
package fr.telrorix.ccddroidmc

import fr.telrorix.ccddroidmc.data.entities.TerminalInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UnlockTest : AppTest() {
    /**
     * Text that only the settings screen shows.
     */
    private val settings = "Dernière synchronisation"

    @Test
    fun builtInCodeUnlocksWithAdminRights() {
        phone.boot()
        val screen = screen("type 0820")
        assertTrue(screen, screen.contains(settings) && screen.contains("Paramètres"))
        assertTrue(CcdDroidMcApplication.ccdDroidMcAppCtx.adminPassword)
    }

    @Test
    fun terminalPasswordUnlocksWithoutAdminRights() {
        store(TerminalInfo(listOf("04A1B2C3"), "FFFFFFFFFFFF", "4321", 7, "http://127.0.0.1/", "", "1.1.0"))
        phone.boot()
        val screen = screen("type 4321")
        assertTrue(screen, screen.contains(settings))
        assertFalse(screen, screen.contains("Paramètres"))
    }

    @Test
    fun otherCodesShowTheErrorAndShorterOnesHideIt() {
        phone.boot()
        assertTrue(screen("type 1234").contains("Code erroné"))
        val screen = screen("clear", "type 12")
        assertFalse(screen, screen.contains("Code erroné"))
        assertFalse(CcdDroidMcApplication.ccdDroidMcAppCtx.unlocked)
    }

    @Test
    fun thirtySecondsWithoutInputCloseTheCodeScreen() {
        phone.boot()
        phone.command("type 1")
        // Each command also passes 0.3 s, so about 28.6 s have passed since the input here and
        // 31.9 s after the next wait, on either side of the 30-second limit.
        assertTrue(screen("wait 28").contains("Code [1]"))
        assertTrue(screen("wait 3").contains("(no app on the screen)"))
    }

    @Test
    fun startedAgainWhileUnlockedPassesToTheSettings() {
        // Set before boot, so the settings show right after boot without any code typed.
        CcdDroidMcApplication.ccdDroidMcAppCtx.unlocked = true
        phone.boot()
        assertTrue(screen("wait 0.2").contains(settings))
    }
}
