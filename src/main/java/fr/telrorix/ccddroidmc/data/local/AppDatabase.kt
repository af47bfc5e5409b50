/*
 * Declares the app's Room database over four entity tables, with shared type converters, and
 * exposes DAOs for cards and terminal info. getDatabase builds one instance lazily and caches it
 * in a volatile field so every caller shares it. When the schema version changes, Room drops and
 * recreates the tables instead of migrating them, so stored rows are lost on upgrade.
 */
package fr.telrorix.ccddroidmc.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import fr.telrorix.ccddroidmc.data.entities.Carte
import fr.telrorix.ccddroidmc.data.entities.Sector
import fr.telrorix.ccddroidmc.data.entities.Signature
import fr.telrorix.ccddroidmc.data.entities.TerminalInfo
import fr.telrorix.ccddroidmc.utilities.Converters

/**
 * Database schema that holds the list of entities (Room entities) and DAOs.
 */
@Database(entities = [Carte::class, TerminalInfo::class, Sector::class, Signature::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun carteDao(): CarteDao
    abstract fun terminalInfoDao(): TerminalInfoDao

    companion object {

        // For Singleton instantiation
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // The first null check skips the lock once the instance exists. The second check,
            // inside the lock, stops two threads that both saw null from each building a database.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(appContext: Context): AppDatabase {
            return Room.databaseBuilder(appContext, AppDatabase::class.java, "ccddroid-mc.db")
                .fallbackToDestructiveMigration()
                .build()
        }

    }

}
