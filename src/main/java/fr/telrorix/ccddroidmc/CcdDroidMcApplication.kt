package fr.telrorix.ccddroidmc

import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt root of the app. Holds the unlock state that the code screen sets and the other screens
 * read.
 */
@HiltAndroidApp
class CcdDroidMcApplication : Hilt_CcdDroidMcApplication() {

    /**
     * Set by a valid code; CodeActivity then passes straight to MainActivity.
     */
    var unlocked = false

    /**
     * Set by the built-in code only; shows the parametres category.
     */
    var adminPassword = false

    /**
     * Set while the read-card dialog waits, so a card held to the phone is read, not loaded.
     */
    var waitForRead = false

    override fun onCreate() {
        super.onCreate()
        ccdDroidMcAppCtx = this
    }

    companion object {
        lateinit var ccdDroidMcAppCtx: CcdDroidMcApplication
    }
}
