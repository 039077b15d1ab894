/*
 * Shows a main screen that loads a JSON list of categories from a server into a RecyclerView, and
 * falls back to a copy saved in app files when there is no connection or the request fails.
 * onCreate sets up the view binding, optional ads, a loading dialog and the layout manager, then
 * on an IO coroutine either queues two Volley GET requests or reads the local file on the main
 * thread. The category response is parsed into MainActData items, saved under the same name as its
 * URL path, and closes the loading dialog. The image list only records name-to-image mappings and
 * downloads files not yet present. Ads are created only when utils.showAds() is true, and
 * onDestroy releases whichever ad objects exist.
 */
package welvirex.fmsppl.ui

import welvirex.fmsppl.R
import welvirex.fmsppl.adapter.MainAdapter
import welvirex.fmsppl.databinding.ActMainBinding
import welvirex.fmsppl.model.MainActData
import welvirex.fmsppl.utils.LoadingDialog
import welvirex.fmsppl.utils.Reachability
import welvirex.fmsppl.utils.Utils
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any view is touched; every other method reaches views through it.
     */
    lateinit var binding:ActMainBinding
    private lateinit var utils: Utils
    /**
     * Holds the main_ads_key string, used both as the URL suffix of the category request and as
     * the file name under filesDir for the saved copy.
     */
    private lateinit var path:String
    private lateinit var loading: LoadingDialog
    private lateinit var interstitialAd: MaxInterstitialAd
    /**
     * Counts interstitial load failures in a row and drives the backoff delay; set back to 0 once
     * a loaded ad is ready.
     */
    private var retryAttempt = 0
    private lateinit var adView:MaxAdView

    /**
     * Appended to utils.getServer() to form the image-list URL.
     */
    val imgs:String = "DEV92htdDGnkOmkxjT62Bg2uj2V43dE4"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("FMSPPL", "onCreate")
        binding= ActMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        utils = Utils(this)
        // When showAds() is false, interstitialAd and adView stay uninitialized, which is why
        // onDestroy checks isInitialized.
        if (utils.showAds()) {
            Log.i("FMSPPL", "Show Adds")
            loadInterstitial()
            loadBanner()
        } else {
            Toast.makeText(this, "Dont Show adds", Toast.LENGTH_SHORT).show()
        }

        binding.pageTitle.text=getString(R.string.app_name)
        // Must be assigned before the coroutine below, since both the fetch and the local read use
        // path.
        path=getString(R.string.main_ads_key)
        loading = LoadingDialog(this)
        loading.startLoading()

        Log.i("FMSPPL", "initRecyclerView BEFORE")
        //Initialize Recycler View
        initRecyclerView()
        Log.i("FMSPPL", "initRecyclerView AFTER")

        // The two fetch calls only add requests to a queue, so they return before any response
        // arrives, and the AFTER logs don't mean data was received.
        GlobalScope.launch (Dispatchers.IO){
            if(Reachability.hasInternetConnected(applicationContext)){
                Log.i("FMSPPL", "fetchDataFromURL BEFORE")
                fetchDataFromURL()
                Log.i("FMSPPL", "fetchDataFromURL AFTER")
                Log.i("FMSPPL", "fetchImagesDataFromUrl BEFORE")
                fetchImagesDataFromUrl()
                Log.i("FMSPPL", "fetchImagesDataFromUrl AFTER")
            }else{
                Log.i("FMSPPL", "No Connection, read from local.")
                // readFileFromLocal dismisses the loading dialog and sets view text, so it runs on
                // the main thread, as on the Volley error path.
                GlobalScope.launch(Dispatchers.Main) { readFileFromLocal() }
            }
        }


        binding.changeLanguage.setOnClickListener {
            changeLanguage()
        }

        binding.aboutUs.setOnClickListener {
            aboutUs()
        }

        binding.otherApps.setOnClickListener {
            otherApps()
        }


        binding.actMainAction.visibility = View.GONE

        Log.i("FMSPPL", "onCreate END")

    }


    override fun onResume() {
        super.onResume()
        Log.i("FMSPPL", "onResume")
    }

    private fun fetchImagesDataFromUrl()
    {
        // This local path hides the field, so this request uses imgs rather than the category
        // path, and its response is never saved to a file.
        val path=utils.getServer() + imgs
        val arrayRequest = JsonArrayRequest(
            Request.Method.GET, path, null,
            Response.Listener<JSONArray> { response ->
                Log.i("FMSPPL", "fetchImagesDataFromUrl Volley resp")
                processImgResp(response)
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                Log.i("FMSPPL", "fetchImagesDataFromUrl Volley error")
            })
        // 20000 ms timeout with 2 retries. No policy is set on the category request.
        arrayRequest.setRetryPolicy(
            DefaultRetryPolicy(
                20000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        // Errors are only logged, and there is no local fallback for the image list.
        Utils.requestQueue(this).add(arrayRequest)
    }

    /**
     * Passed to utils.downloadImage as its result callback. It only logs the image name and
     * status.
     */
    fun downloadImageResp(imgVal:String, status: Boolean){
        Log.i("FMSPPL", "downloadImageResp :$imgVal > $status")
    }

    private fun processImgResp(response: JSONArray)
    {
        try {
            // Each entry needs "name" and "img". A JSONException stops the loop, but mappings
            // already stored for earlier entries stay.
            val len = response.length()
            for(i in 0 until len){
                val obj = response.getJSONObject(i)
                val name = obj.getString("name")
                val imageName = obj.getString("img")
                utils.setImgByName(name,imageName)
                // A download starts only when the file is reported missing, so images already on
                // disk are not fetched again.
                if(!utils.isFileAvailable(imageName)){
                    Log.i("FMSPPL", "$i Not Available $name")
                    utils.downloadImage(imageName, ::downloadImageResp)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    private fun changeLanguage()
    {
        Toast.makeText(this, "changeLanguage", Toast.LENGTH_SHORT).show()
    }

    private fun aboutUs()
    {
        Toast.makeText(this, "aboutUs", Toast.LENGTH_SHORT).show()
    }

    private fun otherApps()
    {
        Toast.makeText(this, "otherApps", Toast.LENGTH_SHORT).show()
    }

    private fun fetchDataFromURL()
    {
        // The same path later names the saved file, so the offline copy always matches this
        // endpoint.
        val url="${utils.getServer()}${path}"
        val arrayRequest = JsonArrayRequest(
            Request.Method.GET, url, null,
            Response.Listener<JSONArray> { response ->
                Log.i("FMSPPL", " fetchDataFromURL volley success")
                // The list is parsed before saving. saveResponse keeps the raw array so
                // readFileFromLocal can rebuild the list offline.
                parseJson(response)
                utils.saveResponse(response, path)
                loading.dismissLoading()
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                Log.i("FMSPPL", "fetchDataFromURL Volley error")
                // On any request error, the list falls back to the last saved copy.
                readFileFromLocal()
            })
        Utils.requestQueue(this).add(arrayRequest)
    }

    private fun readFileFromLocal()
    {
        // The dialog is dismissed first, so it closes on every branch, including when no file
        // exists.
        loading.dismissLoading()
        val file = File(this.filesDir, path)
        if(file.exists()){
            val response =  file.readText()
            val resData = JSONArray(response)
            // An empty saved array hides the list and picks the message by connectivity: a generic
            // error when online, a network error when offline.
            if(resData.length()>0){
                parseJson(resData)
            }else{
                binding.repoList.visibility = View.GONE
                if(Reachability.hasInternetConnected(this)){
                    binding.pageMsg.text = getString(R.string.error)
                }else{
                    binding.pageMsg.text = getString(R.string.network_error)
                }
            }
        }else{
            // With no saved file, only the message is set and the list's visibility is left as is.
            binding.pageMsg.text = getString(R.string.network_error)
        }
    }

    private fun parseJson(response: JSONArray)
    {
        // Converting JSONArray to ArrayList
        val qCatList = ArrayList<MainActData>()
        // Every entry must have all four keys. If, say, the second of 3 entries lacks
        // "classExtra", the exception skips the adapter update, so nothing from this response is
        // shown.
        try {
            val len = response.length()
            for(i in 0 until len){
                val obj = response.getJSONObject(i)

                val className = obj.getString("className")
                val classImg = obj.getString("classImg")
                //Check if already downloaded
                if(!utils.isFileAvailable(classImg)){
                    utils.downloadImage(classImg, ::downloadImageResp)
                }
                val classData = obj.getString("classData")
                val classExtra = obj.getString("classExtra")
                qCatList.add(MainActData(className,classData,classImg,classExtra))
            }
            // The adapter is assigned on the main thread so the RecyclerView is only changed
            // there.
            GlobalScope.launch (Dispatchers.Main) {
                binding.repoList.adapter = MainAdapter(qCatList)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun initRecyclerView()
    {
        val llm = LinearLayoutManager(this)
        binding.repoList.layoutManager = llm
    }

    private fun loadBanner()
    {
        // The banner comes from the layout, loads once, then keeps refreshing on its own.
        adView = findViewById(R.id.act_main_addView)
        adView.loadAd()
        adView.startAutoRefresh()
    }

    private fun loadInterstitial()
    {
        Log.i("FMSPPL", "Load Interstitial")
        // The ad unit id comes from a string resource. The listener is set before the first loadAd
        // so no load callback is missed.
        interstitialAd = MaxInterstitialAd(getString(R.string.main_act_interstitial), this)
        interstitialAd.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(ad: MaxAd) {
                Log.i("FMSPPL", "onAdExpanded")
            }

            override fun onAdCollapsed(ad: MaxAd) {
                Log.i("FMSPPL", "onAdCollapsed")
            }

            override fun onAdLoaded(ad: MaxAd)
            {
                // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
                Log.i("FMSPPL", "onAdLoaded")
                // The ad is shown as soon as it loads, and the backoff resets.
                if(interstitialAd.isReady){
                    // Reset retry attempt
                    retryAttempt = 0
                    interstitialAd.showAd()
                }else{
                    Log.i("FMSPPL", "onAdLoaded")
                }

            }

            override fun onAdDisplayed(ad: MaxAd)
            {
                Log.i("FMSPPL", "Show Adds")
            }

            override fun onAdHidden(ad: MaxAd)
            {
                Log.i("FMSPPL", "Show Adds")
            }

            override fun onAdClicked(ad: MaxAd)
            {
                Log.i("FMSPPL", "Show Adds")
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError)
            {
                Log.i("FMSPPL", "Show Adds")
                // Backoff example: the first failure gives retryAttempt 1 and a 2 s wait, the
                // second 4 s, the third 8 s, and from the sixth on 64 s.
                retryAttempt++
                // Exponential backoff, capped at 2^6 seconds
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
                // The main-looper Handler runs the reload on the main thread after the delay.
                Handler(Looper.getMainLooper()).postDelayed({ interstitialAd.loadAd() }, delayMillis)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
            {
                // A display failure reloads at once and leaves retryAttempt unchanged.
                Log.i("FMSPPL", "Show Adds")
                // Interstitial ad failed to display, load the next ad
                interstitialAd.loadAd()
            }
        })

        // Load the first ad
        interstitialAd.loadAd()

    }


    override fun onDestroy() {
        // Ads are only set up when utils.showAds() is true
        if (::interstitialAd.isInitialized) interstitialAd.destroy()
        if (::adView.isInitialized) adView.destroy()
        // The ad objects are released before the activity's own teardown.
        super.onDestroy()
    }

}
