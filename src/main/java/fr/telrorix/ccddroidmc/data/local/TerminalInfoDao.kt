/*
 * Writes terminal info records, replacing any row that has the same primary key, and observes a
 * single stored record as LiveData.
 */
package fr.telrorix.ccddroidmc.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import fr.telrorix.ccddroidmc.data.entities.TerminalInfo

/**
 * Data Access Object for the terminalInfo table.
 */
@Dao
interface TerminalInfoDao {

    @Insert(onConflict = REPLACE)
    fun insertOrUpdate(terminal: TerminalInfo)

    /**
     * Only the row with id 1 is read, so rows stored under any other id never reach observers.
     */
    @Query("SELECT * from terminalInfo WHERE id = 1")
    fun get(): LiveData<TerminalInfo>

}
