/*
 * Sector data row, tied to its signature by serial number and date.
 */
package fr.telrorix.ccddroidmc.data.entities

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * The key uses id, not number, so two sectors of one signature with the same id collide.
 */
@Entity(tableName = "sectors", primaryKeys = ["serialNumber", "date", "id"])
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
