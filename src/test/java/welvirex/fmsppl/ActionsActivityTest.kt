/*
 * Runs Robolectric tests of the Actions screen for the painters category. With the local file
 * server running, one test checks the title, the four action rows and the saved category file.
 * With the server stopped, another checks the network text and the hidden list.
 */
package welvirex.fmsppl

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import welvirex.fmsppl.ui.ActionsActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ActionsActivityTest {
    /**
     * Each test opens the screen with the same intent extras: the painters data key, the lowercase
     * title and type A.
     */
    private fun start() = Robolectric.buildActivity(ActionsActivity::class.java,
        Intent(context, ActionsActivity::class.java).putExtra("data", "appzillonappPaintersDatasharing")
            .putExtra("title", "painters").putExtra("type", "A")).setup().get()

    @Test
    fun listsThePaintersActionsAndSavesTheCategoryFile() {
        val server = startServer()
        try {
            val activity = start()
            assertEquals("Painters", activity.binding.pageTitle.text)
            assertEquals(listOf("Flashcards", "4 Names", "4 Names - 1 Minute", "Table"),
                activity.binding.idMyPrayerRecycler.rowTexts(R.id.name))
            // The file is written off the main thread, so the test polls until it appears.
            waitFor("the category file") { File(context.filesDir, "PaintersData").exists() }
            assertEquals(16, org.json.JSONArray(File(context.filesDir, "PaintersData").readText()).length())
        } finally {
            server.stop()
        }
    }

    @Test
    fun showsTheNetworkTextWithNoServerAndNoFile() {
        // Starting and then stopping the server leaves the saved settings pointing at a port that
        // nothing listens on.
        startServer().stop()
        val activity = start()
        waitFor("the message") { activity.binding.pageMsg.text.isNotEmpty() }
        assertEquals(context.getString(R.string.network_error), activity.binding.pageMsg.text)
        assertEquals(View.GONE, activity.binding.idMyPrayerRecycler.visibility)
    }
}
