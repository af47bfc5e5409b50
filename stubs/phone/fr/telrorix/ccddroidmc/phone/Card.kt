/*
 * Stand-in for a MIFARE Classic 1K card, a device: its serial number, its key B and its 64 blocks
 * in memory. The phone holds it to the app as a tag; the app reaches it through the android.nfc
 * calls it makes, which ShadowMifareClassic answers from the card. A wrong key is refused.
 */
package fr.telrorix.ccddroidmc.phone

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.os.Bundle
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBasicTagTechnology

class Card(val serialNumber: String, val keyB: String = "FFFFFFFFFFFF") {
    val blocks = Array(64) { ByteArray(MifareClassic.BLOCK_SIZE) }

    /**
     * The tag the phone sees: NFC-A with a 1K card's SAK, and MIFARE Classic.
     */
    fun tag(vararg techs: Int = intArrayOf(NFC_A, MIFARE_CLASSIC)): Tag {
        held[serialNumber] = this
        val nfcA = Bundle().apply { putShort("sak", 0x08); putByteArray("atqa", byteArrayOf(0x04, 0x00)) }
        return Tag.createMockTag(hex(serialNumber), techs, techs.map { nfcA }.toTypedArray(), 0)
    }

    override fun toString() = blocks.withIndex().filter { (_, block) -> block.any { it != 0.toByte() } }
        .joinToString("\n", "card $serialNumber\n") { (i, block) -> "block $i: ${hex(block)}" }

    companion object {
        const val NFC_A = 1
        const val MIFARE_CLASSIC = 8

        /**
         * The cards held to the phone, by serial number.
         */
        val held = HashMap<String, Card>()

        fun hex(text: String): ByteArray = text.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

        fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }
    }
}

@Implements(MifareClassic::class)
class ShadowMifareClassic : ShadowBasicTagTechnology() {
    @RealObject
    private lateinit var real: MifareClassic

    private val opened = HashSet<Int>()

    private val card get() = Card.held.getValue(Card.hex(real.tag.id))

    @Implementation
    protected fun authenticateSectorWithKeyB(sector: Int, key: ByteArray): Boolean =
        key.contentEquals(Card.hex(card.keyB)).also { if (it) opened.add(sector) }

    @Implementation
    protected fun writeBlock(block: Int, data: ByteArray) {
        if (real.blockToSector(block) !in opened) throw IOException("sector not authenticated")
        data.copyInto(card.blocks[block])
    }
}
