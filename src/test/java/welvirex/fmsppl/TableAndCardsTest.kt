/*
 * Runs Robolectric tests of the table and detail screens opened from the Actions screen. The table
 * lists records fetched from the server or read from a saved file, and a file without full records
 * shows the error text. A tapped row opens details that wrap around at both ends, show a picture
 * downloaded under its mapped name and share it through a chooser. When the picture cannot be
 * fetched, the details close with the network text. Flashcards open at the saved card, and back
 * shows the interstitial only after a wait.
 */
package welvirex.fmsppl

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.ads.MaxInterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welvirex.fmsppl.ui.PersonDetailsActivity
import welvirex.fmsppl.ui.TableActivity
import welvirex.fmsppl.utils.Utils
import java.io.File
import java.time.Duration
import java.util.Timer
import java.util.TimerTask

@RunWith(RobolectricTestRunner::class)
class TableAndCardsTest {
    private fun TableActivity.list() = findViewById<RecyclerView>(R.id.id_myPrayerRecycler)

    private fun PersonDetailsActivity.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun tableListsThePeopleFetchedFromTheServerAndThePaintingsSavedInFiles() {
        val server = startServer()
        try {
            // Painters have no saved file, so the table fetches them. The paintings half runs
            // offline from a saved copy, with category type B.
            tap("table")
            val table = openStarted<TableActivity>()
            waitFor("the rows") { table.list().adapter != null }
            val names = table.list().rowTexts(R.id.id_ppathCategory)
            assertEquals(16, names.size)
            assertEquals(listOf("Leonardo", "Michelangelo"), names.take(2))
        } finally {
            server.stop()
        }
        goOffline()
        saveServerFile("1PaintingsData")
        tap("table", "appzillonappPaintingsDatasharing", "paintings", "B")
        val paintings = openStarted<TableActivity>().list().rowTexts(R.id.id_ppathCategory)
        assertEquals("Mona Lisa", paintings[0])
        assertEquals("The Garden of Earthly Delights", paintings[15])
    }

    @Test
    fun aSavedFileThatIsNotTheRecordsShowsTheErrorText() {
        goOffline()
        // The array holds an object without the other record fields, so it cannot be read as
        // records.
        File(context.filesDir, "PaintersData").writeText("[{\"id\": 1}]")
        tap("table")
        val table = openStarted<TableActivity>()
        assertEquals(context.getString(R.string.error), table.findViewById<TextView>(R.id.page_msg).text)
        assertEquals(View.GONE, table.list().visibility)
    }

    @Test
    fun detailsOfATappedRowWrapAroundAndShareTheirPicture() {
        saveServerFile("1PaintersData")
        Utils(context).setImgByName("painter16", "imgPortraitWoman")
        Utils(context).setImgByName("painter01", "imgPortraitMan")
        val server = startServer()
        try {
            tap("table")
            // Row 15 is the last of the 16 records. Next from it wraps to the first record, and
            // previous comes back.
            openStarted<TableActivity>().list().rows()[15].performClick()
            val details = openStarted<PersonDetailsActivity>()
            assertEquals("Mary Cassatt", details.text(R.id.full_name).text.toString())
            assertEquals("American impressionist painter (1844-1926).", details.text(R.id.person_details).text.toString())
            val picture = details.findViewById<ImageView>(R.id.person_image)
            // The picture is downloaded into the files dir under its mapped name before it shows.
            waitFor("the picture") { File(context.filesDir, "imgPortraitWoman").exists() }
            // the pink circle of stubs/data/1imgPortraitWoman
            assertEquals(0xFFD81B60.toInt(), (picture.drawable as BitmapDrawable).bitmap.getPixel(32, 32))

            details.findViewById<View>(R.id.btn_next).performClick()
            assertEquals("Leonardo da Vinci", details.text(R.id.full_name).text.toString())
            details.findViewById<View>(R.id.btn_previous).performClick()
            assertEquals("Mary Cassatt", details.text(R.id.full_name).text.toString())

            details.findViewById<View>(R.id.btn_share).performClick()
            // Sharing writes the picture as webp under SS in the files dir. It then starts a
            // chooser around a send intent, whose stream is a content uri with the app's provider
            // authority.
            assertTrue(File(context.filesDir, "SS/imgPortraitWoman.webp").length() > 0)
            val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("welvirex.fmsppl.provider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
            val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, text.contains("Mary Cassatt") && text.contains("American impressionist painter"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPictureThatCannotBeDownloadedShowsTheNetworkTextAndClosesTheDetails() {
        saveServerFile("1PaintersData")
        // The mapped picture is not saved and the server is stopped below, so its download must
        // fail.
        Utils(context).setImgByName("painter01", "imgPortraitMan")
        startServer().stop()
        tap("table")
        openStarted<TableActivity>().list().rows()[0].performClick()
        val details = openStarted<PersonDetailsActivity>()
        waitFor("the message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
        // Half a second lets the screen finish after its toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(details.isFinishing)
    }

    @Test
    fun flashcardsResumeAtTheSavedCardHiddenUntilShownAndWrapPastTheLast() {
        goOffline()
        saveServerFile("1PaintersData")
        val utils = Utils(context)
        // Index 3 is saved, so the cards open on the fourth record; the table screen only passes
        // it on and finishes.
        utils.setCurrentValueFor("painters_flashcards", 3)
        tap("flashcards")
        val table = openStarted<TableActivity>()
        assertTrue(table.isFinishing)
        val card = openStarted<PersonDetailsActivity>()
        // no picture is mapped: the placeholder shows, with no loading dialog left over it
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Tiziano Vecellio", card.text(R.id.full_name).text.toString())
        assertEquals(View.INVISIBLE, card.text(R.id.full_name).visibility)
        assertEquals(View.GONE, card.text(R.id.person_details).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.action_items_table).visibility)

        card.findViewById<View>(R.id.btn_show).performClick()
        assertEquals(View.VISIBLE, card.text(R.id.full_name).visibility)
        assertEquals(View.VISIBLE, card.text(R.id.person_details).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.btn_show).visibility)

        card.findViewById<View>(R.id.btn_skip).performClick()
        // Skip saves the next index, 4, and hides the name again for the new card.
        assertEquals(4, utils.getCurrentValueFor("painters_flashcards"))
        assertEquals("Rembrandt van Rijn", card.text(R.id.full_name).text.toString())
        assertEquals(View.INVISIBLE, card.text(R.id.full_name).visibility)

        tap("flashcards")
        openStarted<TableActivity>()
        assertEquals("Rembrandt van Rijn", openStarted<PersonDetailsActivity>().text(R.id.full_name).text.toString())

        // 16 is past the last index, 15, so the cards wrap to the first record.
        utils.setCurrentValueFor("painters_flashcards", 16)
        tap("flashcards")
        openStarted<TableActivity>()
        assertEquals("Leonardo da Vinci", openStarted<PersonDetailsActivity>().text(R.id.full_name).text.toString())
    }

    @Test
    fun backShowsTheInterstitialOnlyAfterMoreThan31Seconds() {
        goOffline()
        saveServerFile("1PaintersData")
        // The private interstitialAd is read by reflection. Back right after opening leaves it
        // ready, while back after the wait uses it and finishes the screen.
        fun open(): Pair<PersonDetailsActivity, MaxInterstitialAd> {
            tap("table")
            openStarted<TableActivity>().list().rows()[0].performClick()
            val details = openStarted<PersonDetailsActivity>()
            val ad = PersonDetailsActivity::class.java.getDeclaredField("interstitialAd")
                .apply { isAccessible = true }.get(details) as MaxInterstitialAd
            return details to ad
        }
        val (early, earlyAd) = open()
        assertTrue(earlyAd.isReady)
        early.onBackPressed()
        assertTrue(earlyAd.isReady)

        val (late, lateAd) = open()
        // Waits 32.5 seconds of real time, past the 31-second mark, with waitFor's limit raised to
        // 40 seconds.
        val end = System.currentTimeMillis() + 32500
        waitFor("32 seconds", 40) { System.currentTimeMillis() > end }
        late.onBackPressed()
        assertFalse(lateAd.isReady)
        assertTrue(late.isFinishing)
    }

    @Test
    fun destroyedDetailsStopTheirTimer() {
        goOffline()
        saveServerFile("1PaintersData")
        tap("table")
        openStarted<TableActivity>().list().rows()[0].performClick()
        val details = Robolectric.buildActivity(PersonDetailsActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        // Reflection takes the activity's own private Timer, so its state can be checked after
        // destroy.
        val timer = PersonDetailsActivity::class.java.getDeclaredField("appTimer")
            .apply { isAccessible = true }.get(details.get()) as Timer
        details.destroy()
        // a cancelled timer takes no more tasks
        assertThrows(IllegalStateException::class.java) {
            timer.schedule(object : TimerTask() { override fun run() {} }, 0)
        }
    }
}
