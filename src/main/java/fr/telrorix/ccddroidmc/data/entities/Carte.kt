/*
 * Maps a card to the cartes table and to JSON, keyed by serial number.
 */
package fr.telrorix.ccddroidmc.data.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "cartes")
data class Carte(
    @PrimaryKey
    @SerializedName("SerialNumber")
    var serialNumber: String
) {
    /**
     * Room skips this list; reading it before it is set throws.
     */
    @Ignore
    @SerializedName("Signatures")
    lateinit var signatures: List<Signature>
}
