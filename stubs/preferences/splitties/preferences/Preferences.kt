/*
 * Stand-in for splitties-preferences, which no registry here serves: the members AppPreferences
 * calls, on the app's SharedPreferences.
 */
package splitties.preferences

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty
import splitties.init.appCtx

/**
 * A SharedPreferences file of the given name, read through appCtx on each access.
 */
abstract class Preferences(private val name: String) {
    val prefs: SharedPreferences get() = appCtx.getSharedPreferences(name, Context.MODE_PRIVATE)
}

/**
 * A String kept under key, defaultValue until it is set.
 */
class StringPref(private val key: String, private val defaultValue: String) {

    operator fun getValue(thisRef: Preferences, property: KProperty<*>): String =
        thisRef.prefs.getString(key, defaultValue) ?: defaultValue

    operator fun setValue(thisRef: Preferences, property: KProperty<*>, value: String) {
        thisRef.prefs.edit().putString(key, value).apply()
    }
}
