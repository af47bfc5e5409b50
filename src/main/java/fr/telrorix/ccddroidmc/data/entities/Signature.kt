/*
 * Dated signature of a card, stored in signatures, with its sectors loaded by Gson.
 */
package fr.telrorix.ccddroidmc.data.entities

import androidx.room.Entity
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName

import java.util.Date

@Entity(tableName = "signatures", primaryKeys = ["serialNumber", "date"])
data class Signature(
    var serialNumber: String,
    @SerializedName("Date")
    var date: Date
) {
    /**
     * Room ignores this list; it stays unset until Gson or code assigns it.
     */
    @Ignore
    @SerializedName("Sectors")
    lateinit var sectors: List<Sector>
}
