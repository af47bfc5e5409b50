/*
 * Keeps app settings in a named preferences file as strings: lastUpdate, lastSign, the server host
 * and the IMEI, each with a default when unset.
 */
package fr.telrorix.ccddroidmc.data.preferences

import splitties.preferences.Preferences
import splitties.preferences.StringPref

object AppPreferences : Preferences("ccddroid-mc") {

    var lastUpdate by StringPref("lastUpdate", "")
    var lastSign by StringPref("lastSign", "")

    var host by StringPref("host", "https://api.example/")
    var imei by StringPref("imei", "")

}
