package fr.telrorix.ccddroidmc

import fr.telrorix.ccddroidmc.data.local.AppDatabase
import fr.telrorix.ccddroidmc.phone.Phone
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each test starts the app on a new phone. Robolectric gives each test a new Application, but
 * the database singleton outlives it, so it is dropped first.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val phone = Phone()

    @Before
    fun newDatabase() {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    fun screen(vararg lines: String): String {
        lines.forEach { phone.command(it) }
        return phone.screen()
    }
}
