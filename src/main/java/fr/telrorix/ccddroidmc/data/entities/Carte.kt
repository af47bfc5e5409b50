package fr.telrorix.ccddroidmc.data.entities

import com.google.gson.annotations.SerializedName

data class Carte(
    @SerializedName("SerialNumber")
    var serialNumber: String
) {
    /**
     * Body property: excluded from equals and copy; reading it before it is set throws.
     */
    @SerializedName("Signatures")
    lateinit var signatures: List<Signature>
}
