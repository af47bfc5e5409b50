package fr.telrorix.ccddroidmc.data.entities

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * serialNumber and date have no SerializedName, so Gson maps them by field name.
 */
data class Sector (
    var serialNumber: String,
    var date: Date,

    @SerializedName("Number")
    var number: Int,

    @SerializedName("ID")
    var id: Short,

    @SerializedName("Data")
    var data: String
)
