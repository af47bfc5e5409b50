package fr.telrorix.ccddroidmc.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import fr.telrorix.ccddroidmc.data.entities.Carte
import fr.telrorix.ccddroidmc.data.entities.Sector
import fr.telrorix.ccddroidmc.data.entities.Signature

/**
 * Data Access Object for the cartes table.
 */
@Dao
interface CarteDao {

    /**
     * REPLACE deletes the row with the same key, then inserts the new one.
     */
    @Insert(onConflict = REPLACE)
    fun insertOrUpdateCarte(carte: Carte)

    @Insert(onConflict = REPLACE)
    fun insertOrUpdateSectors(sector: List<Sector>)

    @Insert(onConflict = REPLACE)
    fun insertOrUpdateSignature(signature: Signature)

    /**
     * Only the cartes table is emptied; sectors and signatures rows stay.
     */
    @Query("DELETE FROM cartes")
    fun clear()

    @Query("SELECT * from cartes WHERE serialNumber = :serialNumber")
    fun get(serialNumber: String): LiveData<Carte>

    /**
     * The sectors of the card's signature of that day (epoch milliseconds), in id order.
     */
    @Query("SELECT * from sectors WHERE serialNumber = :serialNumber AND date = :date order by id")
    fun getSectors(serialNumber: String, date: Long): List<Sector>

    /**
     * The card's signature of that day (epoch milliseconds), or null when there is none.
     */
    @Query("SELECT * from signatures WHERE serialNumber = :serialNumber AND date = :date LIMIT 1")
    fun getSignature(serialNumber: String, date: Long): Signature

}
