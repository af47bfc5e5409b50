package fr.telrorix.ccddroidmc.utilities

import androidx.room.TypeConverter
import java.util.Date

/**
 * Column converters of the Room tables: the terminal's card list is one comma-separated string,
 * a date is its epoch milliseconds.
 */
class Converters {

    @TypeConverter
    fun stringFromStringList(list: List<String>): String = list.joinToString(",")

    @TypeConverter
    fun stringListFromString(value: String): List<String> =
        if (value.isEmpty()) emptyList() else value.split(",")

    @TypeConverter
    fun longFromDate(date: Date): Long = date.time

    @TypeConverter
    fun dateFromLong(value: Long): Date = Date(value)
}
