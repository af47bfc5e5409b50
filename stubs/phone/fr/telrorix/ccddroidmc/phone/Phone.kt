/*
 * Stand-in for the phone: Robolectric runs the app from its manifest as a phone starts it (the
 * Application, the startup provider, the launcher activity), and a person drives it by typed
 * lines. Each line is one thing done on the phone; after each, the screen is printed as text.
 * The run ends with its input. The app's data (its database and preferences) is kept in the
 * folder that -Dphone.data names, from one run to the next, as a phone keeps it.
 *   type TEXT   type TEXT into the focused field
 *   clear       erase the focused field
 *   tap TEXT    tap what shows TEXT (a preference, a dialog button)
 *   wait N      let N seconds pass
 *   back        press back
 *   launch      tap the app's icon: the launcher activity starts if no activity of the app shows
 *   card SERIAL [KEYB]   hold a MIFARE Classic card to the phone (key B FFFFFFFFFFFF unless
 *               given); the blocks it holds are printed after
 */
package fr.telrorix.ccddroidmc.phone

import android.app.Activity
import android.app.QueuedWork
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMifareClassic::class])
class Phone {

    private val activities = ArrayList<ActivityController<out Activity>>()

    /**
     * What the app asked the phone to open outside itself.
     */
    val opened = ArrayList<Intent>()

    @Test
    fun run() {
        val data = RuntimeEnvironment.getApplication().dataDir
        val kept = File(System.getProperty("phone.data"))
        if (kept.exists()) kept.copyRecursively(data, overwrite = true)
        boot()
        print(screen())
        System.`in`.bufferedReader().lineSequence().forEach { line ->
            println("> $line")
            command(line)
            print(screen())
            QueuedWork.waitToFinish()
            kept.deleteRecursively()
            data.copyRecursively(kept)
        }
    }

    /**
     * Starts the app as a phone does: its startup provider, then its launcher activity.
     */
    fun boot() {
        val app = RuntimeEnvironment.getApplication()
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        launch()
        pass(0.3)
    }

    fun command(line: String) {
        val (command, argument) = (line.trim() + " ").split(" ", limit = 2).let { it[0] to it[1].trim() }
        when (command) {
            "type" -> (topWindow().findFocus() as? EditText)?.text?.append(argument) ?: println("(no field has the focus)")
            "clear" -> (topWindow().findFocus() as? EditText)?.text?.clear()
            "tap" -> tap(argument)
            "wait" -> pass(argument.toDouble())
            "card" -> argument.split(" ").let { hold(Card(it[0], it.getOrElse(1) { "FFFFFFFFFFFF" })) }
            "back" -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
                topWindow().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK))
            }
            "launch" -> launch()
            else -> println("(type TEXT, clear, tap TEXT, wait N, back, launch or card SERIAL [KEYB])")
        }
        pass(0.3)
    }

    private fun launch() {
        val app = RuntimeEnvironment.getApplication()
        if (activities.isEmpty()) start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /**
     * Holds the card to the phone: the app that takes cards in the foreground is given its tag.
     */
    fun hold(card: Card, tag: Tag = card.tag()) {
        val app = RuntimeEnvironment.getApplication()
        val dispatch = shadowOf(NfcAdapter.getDefaultAdapter(app)).intent ?: return println("(no app takes the card)")
        dispatch.send(app, 0, Intent().putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, tag.id))
        pass(0.3)
        println(card)
    }

    /**
     * Lets seconds of real time pass, the phone's clock with them, and hands on the activities
     * the app starts and finishes.
     */
    fun pass(seconds: Double) {
        val end = System.nanoTime() + (seconds * 1e9).toLong()
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { start(it) }
            activities.filter { it.get().isFinishing }.forEach {
                val top = it == activities.last()
                it.pause().stop().destroy()
                activities.remove(it)
                if (top) activities.lastOrNull()?.restart()?.resume()
            }
        } while (System.nanoTime() < end)
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className
        if (name == null || !name.startsWith(RuntimeEnvironment.getApplication().packageName)) {
            opened.add(intent)
            println("(the phone opens ${intent.action} ${intent.data ?: ""})")
            return
        }
        val top = activities.lastOrNull()
        if (top != null && top.get().javaClass.name == name && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
            top.newIntent(intent)
            return
        }
        top?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        activities.add(Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup())
    }

    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    private fun topWindow(): View = windows().last()

    private fun tap(text: String) {
        var view: View? = find(topWindow(), text) ?: return println("(nothing shows \"$text\")")
        while (view != null && !view.isClickable) view = view.parent as? View
        when {
            view == null -> println("(\"$text\" can't be tapped)")
            !view.isEnabled -> println("(\"$text\" is disabled)")
            else -> view.performClick()
        }
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view !is EditText && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * The texts of every window shown, top window last; a field shows its text and error.
     */
    fun screen(): String = buildString {
        if (activities.isEmpty()) appendLine("(no app on the screen)")
        windows().forEach { window ->
            appendLine("--")
            write(window, this)
        }
    }

    private fun write(view: View, out: StringBuilder) {
        if (!view.isShown) return
        val disabled = if (view.isEnabled) "" else " (disabled)"
        when (view) {
            is EditText -> out.appendLine("${view.hint ?: ""} [${view.text}]${if (view.isFocused) " <" else ""}")
            is TextView -> if (view.text.isNotEmpty()) out.appendLine("${view.text}$disabled")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { write(view.getChildAt(it), out) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Phone::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
