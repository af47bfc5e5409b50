/*
 * Drives the app with cards held after a sync of terminal 35123: today's signature is written into
 * the card, a card held while the read dialog waits is only read, and an unknown card, a refused
 * key or a tag that is not MIFARE Classic writes nothing.
 */
package fr.telrorix.ccddroidmc

import fr.telrorix.ccddroidmc.phone.Card
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CardTest : AppTest() {
    private val sector1 = "0102030405060708090A0B0C0D0E0F10"
    private val sector2 = "1112131415161718191A1B1C1D1E1F20" + "2122232425262728292A2B2C2D2E2F30"

    /**
     * Yesterday's signature fills sector 1 with FF bytes, and today's lists sector 2 before sector
     * 1, so the blocks checked later show that only today's is written and that each sector lands
     * in its own place whatever the order.
     */
    private fun syncCard() = sync("\"04A1B2C3\"", """
        "04A1B2C3": {"Signatures": [
          {"Date": "${today.minusDays(1)}", "Sectors": [{"Number": 1, "ID": 1, "Data": "${"FF".repeat(16)}"}]},
          {"Date": "$today", "Sectors": [{"Number": 2, "ID": 2, "Data": "$sector2"}, {"Number": 1, "ID": 1, "Data": "$sector1"}]}]}""")

    private fun blocks(card: Card, vararg blocks: Int) = blocks.joinToString("") { Card.hex(card.blocks[it]) }

    @Test
    fun todaysSignatureIsWrittenOntoTheCard() {
        syncCard()
        val card = Card("04A1B2C3")
        phone.hold(card)
        val screen = screen("wait 1")
        assertTrue(screen, screen.contains("Signature chargée"))
        // On a 1K card, sector 1 starts at block 4 and sector 2 at block 8; sector 2's 32 bytes
        // fill blocks 8 and 9.
        assertEquals(sector1 + sector2, blocks(card, 4, 8, 9))
    }

    @Test
    fun whileTheReadDialogWaitsTheCardIsReadNotWritten() {
        syncCard()
        screen("tap Lire une carte", "tap Annuler")
        assertFalse(CcdDroidMcApplication.ccdDroidMcAppCtx.waitForRead)
        screen("tap Lire une carte")
        val card = Card("04A1B2C3")
        phone.hold(card)
        val screen = phone.screen()
        assertTrue(screen, screen.contains("Lecture de carte\n04A1B2C3\nOK"))
        assertFalse(CcdDroidMcApplication.ccdDroidMcAppCtx.waitForRead)
        assertArrayEquals(ByteArray(16), card.blocks[4])
    }

    @Test
    fun noSignatureAWrongKeyOrAnotherTagLoadNothing() {
        syncCard()
        phone.hold(Card("04000000"))
        assertTrue(screen("wait 1").contains("Aucune signature pour aujourd'hui"))
        screen("tap OK")

        val locked = Card("04A1B2C3", "A0A1A2A3A4A5")
        phone.hold(locked)
        assertTrue(screen("wait 1").contains("Chargement impossible\nClé refusée par la carte"))
        assertEquals("", blocks(locked, 4, 8, 9).replace("0", ""))
        screen("tap OK")

        val other = Card("04A1B2C3")
        phone.hold(other, other.tag(Card.NFC_A))
        assertTrue(screen("wait 1").contains("Erreur de lecture\nCarte non prise en charge"))
    }
}
