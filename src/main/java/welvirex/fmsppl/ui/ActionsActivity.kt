/*
 * Shows a list of actions for one item passed in through the intent extras, and makes sure that
 * item's JSON data is stored locally. onCreate reads the title, type and data extras, turns the
 * data into a path, then either uses the cached file or downloads it on an IO coroutine with
 * Volley and saves the response under the same path. The loading dialog is dismissed on every
 * path: the cached file, a successful download, a failed request and no connection. The list is
 * built right away, whether or not the download has finished.
 */
package welvirex.fmsppl.ui

import welvirex.fmsppl.R
import welvirex.fmsppl.adapter.ActionsAdapter
import welvirex.fmsppl.databinding.ActivityActionsBinding
import welvirex.fmsppl.utils.LoadingDialog
import welvirex.fmsppl.utils.Reachability
import welvirex.fmsppl.utils.Utils
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.toolbox.JsonArrayRequest
import com.applovin.mediation.ads.MaxAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ActionsActivity : AppCompatActivity() {
    lateinit var binding: ActivityActionsBinding
    private lateinit var utils: Utils
    lateinit var type: String
    lateinit var title: String
    private lateinit var adView: MaxAdView
    lateinit var loading: LoadingDialog
    /**
     * Both arrays hold the same four entries, so the type check in showActions changes only which
     * array the adapter gets.
     */
    private val actionsPerson = arrayOf(
        "flashcards",
        "four_names",
        "one_minute_names",
        "table"
    )
    private val actionsPainting = arrayOf(
        "flashcards",
        "four_names",
        "one_minute_names",
        "table"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.i("DEBUG_TAG","onCreate")
        supportActionBar?.hide()
        utils = Utils(this@ActionsActivity)
        if(utils.showAds())
            loadBanner()
        // A string template around a nullable extra turns a missing extra into the text "null", so
        // these fields are always assigned.
        title = "${intent.getStringExtra("title")}"
        binding.pageTitle.text = utils.getMainDisplayName(title)
        type = "${intent.getStringExtra("type")}"
        val json = "${intent.getStringExtra("data")}"
        val pathURL = utils.processURL(json)
        loading = LoadingDialog(this)
        loading.startLoading()

        if (utils.isFileAvailable(pathURL)) {
            Log.i("DEBUG_TAG","File is available")
            // With a cached file, the dialog is still held for a fixed 2000 ms before it is
            // dismissed.
            Handler(Looper.getMainLooper()).postDelayed({
                loading.dismissLoading()
            },2000)
        } else {
            Log.i("DEBUG_TAG", "File is Not available")
            // code to download json
            GlobalScope.launch(Dispatchers.IO) {
                downloadData(pathURL)
            }
        }
        // Runs before any download completes; the adapter gets only the path, not the downloaded
        // data.
        showActions( pathURL)
    }
    private fun downloadData(pathURL: String) {
        // The server prefix is joined directly to the processed path with no separator.
        val url = utils.getServer()+pathURL
        val reqJson = JsonArrayRequest(Request.Method.GET, url, null,{
            Log.i("DEBUG_TAG", "downloadData Volley success")
            utils.saveResponse(it, pathURL)
            loading.dismissLoading()
        },{
            it.printStackTrace()
            Log.i("DEBUG_TAG", "downloadData Volley error")
            // Error handling is posted to Main before touching views, since it sets the same
            // message shown when there is no connection.
            GlobalScope.launch(Dispatchers.Main) {
                loading.dismissLoading()
                binding.idMyPrayerRecycler.visibility = View.GONE
                binding.pageMsg.text = resources.getString(R.string.network_error)
            }
        })
        // Without a connection the request is never queued, and the network error is shown at
        // once.
        if(Reachability.hasInternetConnected(this)) {
            Log.i("DEBUG_TAG", "downloadData Volley make call")
            val queue = Utils.requestQueue(this)
            queue.add(reqJson)
        }
        else {
            Log.i("DEBUG_TAG", "downloadData No Internet")
            GlobalScope.launch(Dispatchers.Main) {
                loading.dismissLoading()
                binding.idMyPrayerRecycler.visibility = View.GONE
                binding.pageMsg.text = resources.getString(R.string.network_error)
            }
        }
    }
    private fun showActions(pathURL: String) {
        var actionsAdapter: ActionsAdapter
        // The match ignores case, so "a" and "A" pick actionsPerson; any other value, including
        // "null", picks actionsPainting.
        if(type.equals("A",true)) {
            actionsAdapter = ActionsAdapter(this, actionsPerson, title, pathURL, type)
        }else {
            actionsAdapter = ActionsAdapter(this, actionsPainting, title, pathURL, type)
        }

        binding.idMyPrayerRecycler.layoutManager = LinearLayoutManager(this)
        binding.idMyPrayerRecycler.adapter = actionsAdapter
    }
    private fun loadBanner() {
        // Only called when showAds returns true, which is why onDestroy checks initialization.
        adView = findViewById(R.id.actions_add_view)
        adView.loadAd()
        adView.startAutoRefresh()
    }
    override fun onDestroy() {
        // the banner only exists when ads are shown
        if (::adView.isInitialized)
            adView.destroy()
        super.onDestroy()
    }
}
