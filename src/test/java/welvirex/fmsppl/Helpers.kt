package welvirex.fmsppl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fileserver.FileServer
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import welvirex.fmsppl.ui.ActionsActivity
import java.io.File

/**
 * The application Robolectric creates for the running test.
 */
val context: Context get() = RuntimeEnvironment.getApplication()

/** Runs the main looper until [done] holds, while Volley and coroutine threads work. */
fun waitFor(what: String, seconds: Int = 15, done: () -> Boolean) {
    // With the default 15 seconds, end is 15000 ms from now.
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
        // Results from background threads are posted to the main looper, so without idling it
        // done() would never change; the 20 ms sleep leaves the workers time to run.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Starts the file-server stand-in on its data folder and points the app's settings at it. */
fun startServer(data: String = "stubs/data"): FileServer {
    // Port 0 lets the server take a free port, which server.port then reports.
    val server = FileServer(File(data), 0)
    server.start()
    val base = "http://127.0.0.1:${server.port}"
    context.getSharedPreferences("AM_PREFS", Context.MODE_PRIVATE).edit()
        .putString("server", "$base/uc?id=1").putString("reachability_server", "$base/").commit()
    return server
}

/** Robolectric's ConnectivityManager reports no network, so no address is called. */
fun goOffline() {
    shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
}

/** Opens the activity that the app started last, with its intent as the system hands it over. */
inline fun <reified T : Activity> openStarted(): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(T::class.java.name, intent.component?.className)
    // Writing the intent to a Parcel and reading it back sends its extras through the same round
    // trip a real start does, so extras that cannot be read back fail here.
    val parcel = Parcel.obtain()
    intent.writeToParcel(parcel, 0)
    parcel.setDataPosition(0)
    return Robolectric.buildActivity(T::class.java, Intent.CREATOR.createFromParcel(parcel)).setup().get()
}

/** Lays the list out and returns its rows. */
fun RecyclerView.rows(): List<View> {
    // Exact 1080 x 5000 specs lay out every row, so each position has a view holder; a list taller
    // than 5000 px would leave rows unbound and the !! would throw.
    val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
    measure(spec(1080), spec(5000))
    layout(0, 0, 1080, 5000)
    return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
}

fun RecyclerView.rowTexts(id: Int) = rows().map { it.findViewById<TextView>(id).text.toString() }

/** Saves a file of the stand-in's data folder in the app's files, as a fetch would. */
fun saveServerFile(id: String, name: String = id.substring(1)) {
    File("stubs/data", id).copyTo(File(context.filesDir, name), overwrite = true)
}

/** Opens a category's Actions screen (painters unless said) and taps the action. */
fun tap(action: String, data: String = "appzillonappPaintersDatasharing", title: String = "painters", type: String = "A") {
    val actions = Robolectric.buildActivity(ActionsActivity::class.java,
        Intent(context, ActionsActivity::class.java).putExtra("data", data)
            .putExtra("title", title).putExtra("type", type)).setup().get()
    // The keys follow the rows' order on the Actions screen; an unknown key gives index -1 and
    // throws.
    actions.binding.idMyPrayerRecycler.rows()[listOf("flashcards", "four_names", "one_minute_names", "table")
        .indexOf(action)].performClick()
}
