/*
 * Shows a list of people or paintings built from a JSON array, reading a locally saved copy when
 * one is available and otherwise fetching it from the server and saving the reply. onCreate reads
 * the intent extras, starts the loading dialog and picks the source. The network path and the
 * fallback path both end in parseJson, which fills personInfo and binds TableAdapter to the list.
 * In flashcards mode the list stays hidden, and parseJson opens PersonDetailsActivity at a saved
 * position and closes this screen. A banner ad loads only when Utils allows ads.
 */
package welvirex.fmsppl.ui

import welvirex.fmsppl.R
import welvirex.fmsppl.adapter.TableAdapter
import welvirex.fmsppl.databinding.ActivityTableBinding
import welvirex.fmsppl.model.PersonModel
import welvirex.fmsppl.utils.LoadingDialog
import welvirex.fmsppl.utils.Reachability
import welvirex.fmsppl.utils.Utils
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.toolbox.JsonArrayRequest
import com.applovin.mediation.ads.MaxAdView
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TableActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTableBinding
    private lateinit var utils: Utils
    private lateinit var loading: LoadingDialog
    private lateinit var adView: MaxAdView
    private lateinit var title: String
    private lateinit var type: String
    private lateinit var actionSelected: String
    /**
     * Filled only by parseJson, then handed to the adapter or passed on as the details screen's
     * data.
     */
    private val personInfo = ArrayList<PersonModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        utils = Utils(this@TableActivity)
        if (utils.showAds()) {
            loadBanner()
        }
        // A missing extra becomes the text "null" through toString, not a crash, and the same
        // applies to type and action_selected.
        title = intent.getStringExtra("title").toString()
        binding.pageTitle.text = utils.getMainDisplayName(title)

        type = intent.getStringExtra("type").toString()
        actionSelected = intent.getStringExtra("action_selected").toString()
        val path: String = utils.processURL(intent.getStringExtra("data").toString())

        loading = LoadingDialog(this)
        loading.startLoading()

        // A saved copy is used as is, with no network request.
        if (utils.isFileAvailable(path)) {
            readFileFromLocal(path)
        } else {
            val url = utils.getServer() + path

            val arrayRequest = JsonArrayRequest(
                Request.Method.GET, url, null,
                { response ->
                    parseJson(response)
                    // The reply is saved under the same path that isFileAvailable and
                    // readFileFromLocal look up.
                    utils.saveResponse(response, path)
                    // Only the success path closes the dialog here, since readFileFromLocal closes
                    // it on every other path.
                    loading.dismissLoading()
                },
                { error ->
                   error.printStackTrace()
                    // On a network error, whatever copy was saved earlier is shown instead.
                    readFileFromLocal(path)
                }
            )

            // With no connection the request is never queued, so the saved copy is read directly.
            if (Reachability.hasInternetConnected(this@TableActivity)) {
                val requestQueue = Utils.requestQueue(this@TableActivity)
                requestQueue.add(arrayRequest)
            }else{
                readFileFromLocal(path)
            }
        }

        // Flashcards mode never shows this list, because parseJson forwards straight to the
        // details screen.
        if(actionSelected.equals("flashcards",ignoreCase = true)){
            binding.idMyPrayerRecycler.visibility = View.INVISIBLE
        }
    }

    private fun parseJson(response: JSONArray) {
        try {
            // Type B holds painting records: both names come from paintingName, info from
            // painterFullName, and gender is fixed at 0.
            if(type.equals("B",ignoreCase = true)){
                for (i in 0 until response.length()) {
                    val personObj: JSONObject = response.getJSONObject(i)
                    val id: Int = personObj.getInt("id")
                    val shortName: String = personObj.getString("paintingName")
                    val fullName: String = personObj.getString("paintingName")
                    val picture: String = personObj.getString("picture")
                    val gender: Int = 0
                    val info: String = personObj.getString("painterFullName")
                    val person =
                        PersonModel(id, shortName, fullName, picture, gender, info)
                    personInfo.add(person)
                }
            }else{
                for (i in 0 until response.length()) {
                    val personObj: JSONObject = response.getJSONObject(i)
                    val id: Int = personObj.getInt("id")
                    val shortName: String = personObj.getString("shortName")
                    val fullName: String = personObj.getString("fullName")
                    val picture: String = personObj.getString("picture")
                    val gender: Int = personObj.getInt("gender")
                    val info: String = personObj.getString("info")
                    val person =
                        PersonModel(id, shortName, fullName, picture, gender, info)
                    personInfo.add(person)
                }
            }

            // This is reached only when every element parsed; a JSONException partway through
            // skips binding and shows the error text.
            val adapter = TableAdapter(this,personInfo,title,actionSelected)
            binding.idMyPrayerRecycler.layoutManager = LinearLayoutManager(this)
            binding.idMyPrayerRecycler.adapter = adapter

            if(actionSelected.equals("flashcards",ignoreCase = true)){
                // The saved index is keyed by title and action, for example "Saints_flashcards".
                // An index equal to the size is one past the last card, so with 10 cards a stored
                // 10 restarts at 0.
                var position = utils.getCurrentValueFor(title+"_"+actionSelected)
                if(position == personInfo.size){
                    position = 0
                }
                Log.i("MARLOWE","position : "+position)
                val intent = Intent(this, PersonDetailsActivity::class.java)
                intent.putExtra("data", personInfo)
                intent.putExtra("position", position)
                intent.putExtra("title", title)
                intent.putExtra("action_selected", actionSelected)
                startActivity(intent)
                // Closing this screen means Back leaves the details screen for the one before, not
                // an empty list.
                finish()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // The error message replaces the list on this screen.
            binding.idMyPrayerRecycler.visibility = View.GONE
            if (binding.pageMsg.visibility == View.GONE) {
                binding.pageMsg.visibility = View.VISIBLE
            }
            binding.pageMsg.text = resources.getString(R.string.error)
        }
    }

    private fun readFileFromLocal(path: String) {
        // Every branch below ends the wait, so the dialog is closed first.
        loading.dismissLoading()
        val file = File(filesDir, path)
        if (file.exists()) {
            val response = file.readText()
            if (response.isNotEmpty()) {
                // The saved text must be a JSON array, matching what the network path stores.
                val jsonArray = JSONArray(response)
                binding.pageMsg.visibility = View.GONE
                parseJson(jsonArray)
            } else {
                // For an empty saved copy, the message depends on whether a connection exists at
                // this moment.
                binding.idMyPrayerRecycler.visibility = View.GONE
                if (Reachability.hasInternetConnected(this@TableActivity)) {
                    binding.pageMsg.text = getString(R.string.error)
                }else{
                    binding.pageMsg.text = getString(R.string.network_error)
                }
            }
        } else {
            // With no saved copy at all, only the general error text is shown.
            binding.idMyPrayerRecycler.visibility = View.GONE
            binding.pageMsg.text = getString(R.string.error)
        }
    }

    private fun loadBanner() {
        // This is the only place adView is assigned, so it stays uninitialised when ads are off.
        adView = findViewById(R.id.table_act_banner)
        adView.loadAd()
        // Start auto refresh
        adView.startAutoRefresh()
    }

    override fun onDestroy() {
        // The banner only exists when ads are shown
        if (::adView.isInitialized) {
            adView.destroy()
        }
        super.onDestroy()
    }

}
