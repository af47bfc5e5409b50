/*
 * Holds the terminal's settings, read from JSON, as a single Room row.
 */
package fr.telrorix.ccddroidmc.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class TerminalInfo (
    @SerializedName("Cartes")
    var cartes: List<String>,

    @SerializedName("KeyB")
    var keyB: String,

    @SerializedName("MotDePasse")
    var motDePasse: String,

    @SerializedName("NBJourDroits")
    var nBJourDroits: Int,

    @SerializedName("Url1")
    var url1: String,

    @SerializedName("Url2")
    var url2: String,

    @SerializedName("VersionApp")
    var versionApp: String
) {
    /**
     * Defaults to 1 outside the constructor, so all instances share one key and one row unless id
     * is changed.
     */
    @PrimaryKey
    var id: Int = 1
}
