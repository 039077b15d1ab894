/*
 * Runs Robolectric tests of the main screen and its list adapter. With the file server running,
 * the screen must fetch, show and save the category list, download the pictures it names, map
 * records to pictures, and open the Actions screen for a tapped row. With the server stopped, it
 * falls back to the saved list. An empty saved list shows the network text when offline and the
 * error text when the server answers without the file.
 */
package welvirex.fmsppl

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import com.android.volley.NetworkDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import welvirex.fmsppl.adapter.MainAdapter
import welvirex.fmsppl.model.MainActData
import welvirex.fmsppl.ui.ActionsActivity
import welvirex.fmsppl.ui.MainActivity
import welvirex.fmsppl.utils.Utils
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * This is the saved list in the app's files dir: a fetch writes it, and the screen reads it
     * when the fetch cannot run.
     */
    private val categories = File(context.filesDir, "MainCategories")

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun fetchesShowsAndSavesTheCategoryListAndThePictures() {
        val server = startServer()
        try {
            val activity = start()
            waitFor("the list") { activity.binding.repoList.adapter != null }
            assertEquals(listOf("Painters", "Paintings"), activity.binding.repoList.rowTexts(R.id.item_txt))
            // The saved file must equal the served file with every whitespace character removed.
            assertEquals(File("stubs/data/1MainCategories").readText().replace(Regex("\\s"), ""),
                categories.readText())
            waitFor("the pictures") {
                listOf("catPainters", "catPaintings", "imgPortraitMan", "imgPortraitWoman", "imgCanvas")
                    .all { File(context.filesDir, it).exists() }
            }
            // Once the downloads finish, these record keys must map to the pictures just saved.
            assertEquals("imgPortraitWoman", Utils(context).getImgByName("painter14"))
            assertEquals("imgCanvas", Utils(context).getImgByName("painting01"))
            activity.binding.repoList.rows()[1].performClick()
            assertEquals("Paintings", openStarted<ActionsActivity>().binding.pageTitle.text)
            // every fetch and download went through the app's one request queue
            assertEquals(4, Thread.getAllStackTraces().keys.count { it is NetworkDispatcher })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aRowReusedBeforeItsPictureArrivesKeepsItsOwnPicture() {
        val server = startServer()
        try {
            // catPaintings is already saved, so the second bind can show it at once, while
            // catPainters must still be downloaded.
            saveServerFile("1catPaintings")
            // One holder is bound to row 0 and then to row 1 before the first picture arrives, as
            // happens when RecyclerView reuses a row.
            val adapter = MainAdapter(listOf(MainActData("painters", "", "catPainters", "A"),
                MainActData("paintings", "", "catPaintings", "B")))
            val row = adapter.onCreateViewHolder(FrameLayout(context), 0)
            adapter.onBindViewHolder(row, 0)
            adapter.onBindViewHolder(row, 1)
            waitFor("the first row's picture") { File(context.filesDir, "catPainters").exists() }
            val paintings = BitmapFactory.decodeFile(File(context.filesDir, "catPaintings").path)
            // After catPainters arrives late, the holder must still show catPaintings, compared by
            // one pixel.
            assertEquals(paintings.getPixel(32, 32), (row.imageView.drawable as BitmapDrawable).bitmap.getPixel(32, 32))
        } finally {
            server.stop()
        }
    }

    @Test
    fun withTheServerGoneShowsTheSavedList() {
        startServer().stop()
        saveServerFile("1MainCategories")
        val activity = start()
        waitFor("the list") { activity.binding.repoList.adapter != null }
        assertEquals(listOf("Painters", "Paintings"), activity.binding.repoList.rowTexts(R.id.item_txt))
    }

    @Test
    fun aSavedEmptyListShowsTheNetworkTextOfflineAndTheErrorTextWhenTheFetchFails() {
        // An empty JSON array saved as the list is treated as no list.
        categories.writeText("[]")
        startServer().stop()
        val offline = start()
        waitFor("the message") { offline.binding.pageMsg.text.isNotEmpty() }
        assertEquals(context.getString(R.string.network_error), offline.binding.pageMsg.text)
        assertEquals(View.GONE, offline.binding.repoList.visibility)

        // reachable, but the list is not on the server
        val server = startServer("stubs/none")
        try {
            val online = start()
            waitFor("the message") { online.binding.pageMsg.text.isNotEmpty() }
            assertEquals(context.getString(R.string.error), online.binding.pageMsg.text)
        } finally {
            server.stop()
        }
    }
}
