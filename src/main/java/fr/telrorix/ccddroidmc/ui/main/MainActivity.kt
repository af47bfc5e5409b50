package fr.telrorix.ccddroidmc.ui.main

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import fr.telrorix.ccddroidmc.R

/**
 * Shows MainFragment, the settings screen, in R.id.settings.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings, MainFragment())
                .commit()
        }
    }
}
