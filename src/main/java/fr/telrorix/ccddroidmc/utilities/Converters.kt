package fr.telrorix.ccddroidmc.utilities

import java.util.Date

/**
 * Column converters of the Room tables: the terminal's card list is one comma-separated string,
 * a date is its epoch milliseconds.
 */
class Converters {

    fun stringFromStringList(list: List<String>): String = list.joinToString(",")

    fun stringListFromString(value: String): List<String> =
        if (value.isEmpty()) emptyList() else value.split(",")

    fun longFromDate(date: Date): Long = date.time

    fun dateFromLong(value: Long): Date = Date(value)
}
