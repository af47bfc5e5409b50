package fr.telrorix.ccddroidmc

import android.app.Activity
import androidx.startup.InitializationProvider
import fr.telrorix.ccddroidmc.ui.code.CodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import splitties.init.appCtx

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun showsTheCodeScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(CcdDroidMcApplication::class.java, app.javaClass)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "fr.telrorix.ccddroidmc.androidx-startup")
        assertEquals(app, appCtx)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        assertEquals(CodeActivity::class.java, activity.javaClass)
        assertNotNull(activity.findViewById(R.id.inputCode))
    }
}
