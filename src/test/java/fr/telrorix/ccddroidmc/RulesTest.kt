/*
 * Runs as plain JUnit without Robolectric, checking the CRC-8 of Crc8 and how the service's
 * /Date(...)/ strings are read.
 */
package fr.telrorix.ccddroidmc

import fr.telrorix.ccddroidmc.data.entities.Signature
import fr.telrorix.ccddroidmc.di.AppModule
import fr.telrorix.ccddroidmc.utilities.Crc8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RulesTest {

    @Test
    fun crc8() {
        // CRC-8 with polynomial 0x1D and seed 0xC7: "123456789" checks to 0x99.
        val bytes = "123456789".toByteArray()
        assertEquals(0x99.toByte(), Crc8.GetCrc(bytes))
        // From seed 0, the byte 0x80 shifts through 0x1D alone: 0x1D, 0x3A, 0x74, 0xE8, 0xCD,
        // 0x87, 0x13, then 0x26.
        assertEquals(0x26.toByte(), Crc8.GetCrc(byteArrayOf(0x80.toByte()), 0.toByte()))
        assertEquals(Crc8.GetCrc(bytes.copyOfRange(2, 5)), Crc8.GetCrc(bytes, 2, 3))
        // A count of zero covers no byte, so the seed comes back.
        assertEquals(0xC7.toByte(), Crc8.GetCrc(bytes, 0))
    }

    @Test
    fun serviceDatesAreReadAsTheirInstant() {
        val gson = AppModule.provideGson()
        fun date(json: String) = gson.fromJson("""{"Date": "$json"}""", Signature::class.java).date.time
        assertEquals(1734390000000, date("/Date(1734390000000+0100)/"))
        assertEquals(1734390000000, date("/Date(1734390000000)/"))
        // Negative milliseconds, before the epoch, are read too.
        assertEquals(-86400000, date("/Date(-86400000+0000)/"))
        assertThrows(Exception::class.java) { date("2024-12-17") }
    }
}
