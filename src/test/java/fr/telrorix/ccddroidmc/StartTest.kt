/*
 * Boots the app and expects its own Application class and the code screen, with an empty focused
 * field marked " <".
 */
package fr.telrorix.ccddroidmc

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class StartTest : AppTest() {
    @Test
    fun showsTheCodeScreen() {
        phone.boot()
        assertEquals(CcdDroidMcApplication::class.java, RuntimeEnvironment.getApplication().javaClass)
        assertTrue(phone.screen(), phone.screen().contains("Code [] <"))
    }
}
