package fr.telrorix.ccddroidmc.data.entities

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Signature(
    var serialNumber: String,
    @SerializedName("Date")
    var date: Date
) {
    /**
     * Excluded from equals and copy; reading it before it is set throws.
     */
    @SerializedName("Sectors")
    lateinit var sectors: List<Sector>
}
