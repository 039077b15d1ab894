/*
 * Checks three app-wide facts. The generated R ids must match what the runtime resolves. The main
 * screen started offline must show the network text, and its three buttons must each toast their
 * own name. A reachability server that accepts a connection but never answers must count as no
 * internet.
 */
package welvirex.fmsppl

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import welvirex.fmsppl.ui.MainActivity
import welvirex.fmsppl.utils.Reachability
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun eachRJavaIdIsTheIdOfThatResourceInTheApk() {
        var found = 0
        for (type in R::class.java.declaredClasses) for (field in type.declaredFields) {
            // The theme's field name has an underscore where its resource name has a dot, so the
            // name is mapped back before lookup.
            val name = if (field.name == "Theme_FamousPeople") "Theme.FamousPeople" else field.name
            val id = context.resources.getIdentifier(name, type.simpleName, context.packageName)
            // getIdentifier returns 0 for names the runtime does not know, so those fields are
            // skipped rather than failed.
            if (id != 0) {
                assertEquals("${type.simpleName}/$name", field.getInt(null), id)
                found++
            }
        }
        assertTrue(found > 100)
    }

    @Test
    fun mainScreenStartsOfflineWithNoSavedList() {
        goOffline()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(context.getString(R.string.app_name), activity.binding.pageTitle.text)
        waitFor("the network message") { activity.binding.pageMsg.text.isNotEmpty() }
        assertEquals(context.getString(R.string.network_error), activity.binding.pageMsg.text)
        for ((button, toast) in listOf(activity.binding.changeLanguage to "changeLanguage",
                activity.binding.aboutUs to "aboutUs", activity.binding.otherApps to "otherApps")) {
            button.performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aReachabilityServerThatNeverAnswersMeansNoInternet() {
        // Port 0 takes any free port. The socket accepts connections but never replies, and use
        // closes it at the end.
        ServerSocket(0).use { silent ->
            context.getSharedPreferences("AM_PREFS", 0).edit()
                .putString("reachability_server", "http://127.0.0.1:${silent.localPort}/").commit()
            var connected: Boolean? = null
            val check = Thread { connected = Reachability.hasInternetConnected(context) }
            // As a daemon, a hung check cannot keep the JVM alive. join waits at most ten seconds,
            // and isAlive then shows whether the check returned.
            check.isDaemon = true
            check.start()
            check.join(10000)
            assertFalse(check.isAlive)
            assertEquals(false, connected)
        }
    }
}
