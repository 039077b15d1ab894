/*
 * Shows one PersonModel entry from a list passed in the launching Intent: its name and info are
 * rendered from HTML, and its picture is loaded from local storage or downloaded through Utils.
 * onCreate reads the extras and picks a mode. Flashcard mode keeps details hidden until Show is
 * tapped, and Skip advances. Browse mode offers Next, Previous and Share. displayData wraps the
 * index at both ends and keeps cPosition as the shared current index that the buttons and sharing
 * read. When Utils allows ads, a banner and an interstitial are loaded and a one-second timer
 * counts time on screen, which onBackPressed checks.
 */
package welvirex.fmsppl.ui

import welvirex.fmsppl.R
import welvirex.fmsppl.databinding.ActivityPersonDetailsBinding
import welvirex.fmsppl.model.PersonModel
import welvirex.fmsppl.utils.LoadingDialog
import welvirex.fmsppl.utils.Utils
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import java.io.File
import java.io.FileOutputStream
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class PersonDetailsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPersonDetailsBinding
    lateinit var data: ArrayList<PersonModel>
    private lateinit var utils: Utils
    private lateinit var loading: LoadingDialog
    /**
     * Index into data of the entry on screen; set by displayData only after a valid index is
     * rendered, and read by every button handler.
     */
    var cPosition: Int = 0
    private lateinit var actionSelected: String
    /**
     * Category title and action joined with an underscore; used only as the key passed to
     * utils.setCurrentValueFor when Skip is tapped.
     */
    private lateinit var displayType: String
    /**
     * Count of interstitial load failures that sets the retry delay; reset to zero only when an ad
     * is shown.
     */
    private var retryAttempt = 0
    private lateinit var interstitialAd: MaxInterstitialAd
    private lateinit var appTimer: Timer
    /**
     * Seconds counted by the timer; it stays 0 when ads are off, so the check in onBackPressed can
     * only pass once interstitialAd has been created.
     */
    private var tCount = 0
    private lateinit var adView: MaxAdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        utils = Utils(this)
        // The timer, interstitial and banner are only set up here, which is why onDestroy and
        // onBackPressed test isInitialized before touching them.
        if (utils.showAds()) {
            startTimer()
            loadInterstitial()
            loadBanner()
        }
        loading = LoadingDialog(this)
        // The !! makes a missing "title" extra throw at start, while a missing "action_selected"
        // becomes the string "null" through toString and so selects browse mode.
        val categorySelected = intent.getStringExtra("title")!!
        binding.pageTitle.text = utils.getMainDisplayName(categorySelected)
        actionSelected = intent.getStringExtra("action_selected").toString()
        displayType = (categorySelected + "_" + actionSelected)
        data = intent.getParcelableArrayListExtra("data")
            ?: throw java.lang.IllegalStateException("array list is null")
        val position = intent.getIntExtra("position", 0)
        // Rendering happens before the mode is chosen, so in flashcard mode the entry is filled in
        // first and then hidden by hideDetails.
        displayData(position)
        if (actionSelected.equals("flashcards", true)) {
            try {
                hideDetails()
                binding.btnShow.setOnClickListener {
                    showDetails()
                }
                binding.btnSkip.setOnClickListener {
                    // Stores cPosition + 1 under displayType, then shows that entry (displayData
                    // wraps past the end) and hides it again for the next card.
                    utils.setCurrentValueFor(displayType, (cPosition + 1))
                    displayData((cPosition + 1))
                    hideDetails()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Browse mode hides the flashcard buttons; Next and Previous rely on displayData to
            // wrap around at either end.
            binding.actionItemsFlash.visibility = View.GONE
            binding.btnNext.setOnClickListener {
                displayData((cPosition + 1))
            }
            binding.btnPrevious.setOnClickListener {
                displayData((cPosition - 1))
            }
            binding.btnShare.setOnClickListener {
                shareData(cPosition)
            }
        }
    }

    /**
     * Face-down card: the name and its divider are INVISIBLE so they keep their space, while the
     * details and the table are GONE.
     */
    private fun hideDetails() {
        binding.actionItemsTable.visibility = View.GONE
        binding.fullName.visibility = View.INVISIBLE
        binding.fullNameDivider.visibility = View.INVISIBLE
        binding.personDetails.visibility = View.GONE
        binding.btnShow.visibility = View.VISIBLE
    }

    /**
     * actionItemsTable is not shown again, so browse controls never appear in flashcard mode.
     */
    private fun showDetails() {
        binding.fullName.visibility = View.VISIBLE
        binding.fullNameDivider.visibility = View.VISIBLE
        binding.personDetails.visibility = View.VISIBLE
        binding.btnShow.visibility = View.GONE
    }

    /**
     * Writes the current entry's picture to filesDir/SS and shares it; the parameter shadows the
     * field and receives its value from the Share button.
     */
    private fun shareData(cPosition: Int) {
        val path = filesDir.path + "/SS"
        val file = File(path)
        if (!file.exists())
            file.mkdirs()
        val imgName = utils.getImgByName(data[cPosition].picture)
        val bitmap = utils.getBitmapFromStorage(imgName)
        val ssFile = File(file.path, "$imgName.webp")
        // Android N and later get a content Uri from FileProvider under the app's authority, since
        // file Uris can't be handed to other apps there; older versions use a plain file Uri.
        val shareUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                this,
                "welvirex.fmsppl.provider",
                ssFile
            )
        } else {
            Uri.fromFile(ssFile)
        }
        try {
            val stream = FileOutputStream(ssFile)
            // The file is named .webp but written as PNG, and PNG ignores the quality value 85. A
            // null bitmap throws here and is caught, so nothing is shared; the stream is closed.
            stream.use {
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 85, stream)
                stream.flush()
            }
            // Reached only when the write succeeded, because any exception above skips this call.
            shareImage(shareUri, cPosition)
        } catch (error: java.lang.Exception) {
            error.printStackTrace()
        }
    }

    private fun shareImage(link: Uri, cPosition: Int) {
        // Builds an ACTION_SEND chooser with the image as EXTRA_STREAM and a text of app name,
        // entry name and info, with HTML tags turned into plain text, followed by the store link
        // for this package.
        val i = Intent(Intent.ACTION_SEND)
        i.type = "image/*"
        i.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
        i.putExtra(Intent.EXTRA_STREAM, link)
        i.putExtra(
            Intent.EXTRA_TEXT,
            StringBuilder().append(
                Html.fromHtml(
                    (getString(R.string.app_name) + " : "
                            + data[cPosition].fullName + "<br><br>" + data[cPosition].info
                            + "<br><br>")
                )
            ).append("https://play.google.com/store/apps/details?id=$packageName").toString()
        )
        startActivity(Intent.createChooser(i, ""))
    }

    /**
     * Wraps by recursing once: with 5 entries, -1 becomes 4 and 5 becomes 0; other values are used
     * as they are.
     */
    private fun displayData(position: Int) {
        if (position < 0) {
            displayData(data.size - 1)
        } else if (position == data.size) {
            displayData(0)
        } else {
            binding.fullName.text = HtmlCompat.fromHtml(
                data[position].fullName,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // The loading dialog is dismissed in displayImage when a cached bitmap decodes or no
            // picture is mapped, or in downloadImageResp once the download finishes.
            loading.startLoading()
            displayImage(data[position].picture)
            binding.personDetails.text = HtmlCompat.fromHtml(
                data[position].info,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            cPosition = position
        }
    }

    /**
     * An empty mapping from getImgByName means the placeholder img2; a stored file that decodes is
     * shown at once; a missing or undecodable file falls back to a download.
     */
    private fun displayImage(imgName: String) {
        val imgVal = utils.getImgByName(imgName)
        if (imgVal == "") {
            binding.personImage.setImageDrawable(getDrawable(R.drawable.img2))
            loading.dismissLoading()
        } else {
            if (utils.isFileAvailable(imgVal)) {
                val bitmap = utils.getBitmapFromStorage(imgVal)
                if (bitmap != null) {
                    binding.personImage.setImageBitmap(bitmap)
                    loading.dismissLoading()
                } else {
                    downloadAndRetry(imgVal, imgName)
                }
            } else {
                downloadAndRetry(imgVal, imgName)
            }
        }
    }

    /**
     * Callback handed to utils.downloadImage as a function reference; status true means the file
     * is now in storage, so it is decoded from there.
     */
    internal fun downloadImageResp(imgVal: String, status: Boolean) {
        Log.i("FMS_LOG", "downloadImageResp : " + status)
        loading.dismissLoading()
        if (status) {
            val bitmap = utils.getBitmapFromStorage(imgVal)
            binding.personImage.setImageBitmap(bitmap)
        } else {
            Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show()
            // On failure the toast is shown and the screen closes half a second later.
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 500)
        }
    }

    private fun downloadAndRetry(imgVal: String, imgName: String) {
        // The placeholder stays until downloadImageResp replaces it or the screen closes.
        binding.personImage.setImageDrawable(getDrawable(R.drawable.img2))
        utils.downloadImage(imgVal, this::downloadImageResp)
    }

    private fun loadBanner() {
        adView = findViewById(R.id.des_addView)
        adView.loadAd()
        adView.startAutoRefresh()
    }

    private fun showInterstitial() {
        // When no ad is ready nothing is shown and the user simply leaves the screen.
        if (interstitialAd.isReady) {
            retryAttempt = 0
            interstitialAd.showAd()
        } else Log.i("FMS_LOG", "NOT READY")
    }

    private fun loadInterstitial() {
        interstitialAd =
            MaxInterstitialAd(getString(R.string.detail_act_interstitial), this)
        interstitialAd.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {}
            override fun onAdDisplayed(ad: MaxAd) {}
            // Reloading after the ad is closed keeps a fresh ad ready for the next Back press.
            override fun onAdHidden(ad: MaxAd) {
                interstitialAd.loadAd()
            }

            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // For example, the first failure waits 2 s, the third 8 s, and the sixth and later
                // 64 s; only showInterstitial sets the count back to zero.
                retryAttempt++
                // Exponential backoff, capped at 64 seconds
                val delayMillis = TimeUnit.SECONDS.toMillis(
                    2.0.pow(min(6, retryAttempt)).toLong()
                )

                Handler(Looper.getMainLooper()).postDelayed({
                    interstitialAd.loadAd()
                }, delayMillis)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                interstitialAd.loadAd()
            }

            override fun onAdCollapsed(ad: MaxAd) {}
            override fun onAdExpanded(ad: MaxAd) {}
        })
        interstitialAd.loadAd()
    }

    override fun onDestroy() {
        // Each of these is created only when ads are enabled, hence the isInitialized checks.
        if (::interstitialAd.isInitialized) interstitialAd.destroy()
        if (::adView.isInitialized) adView.destroy()
        if (::appTimer.isInitialized) appTimer.cancel()
        super.onDestroy()
    }

    private fun startTimer() {
        appTimer = Timer(true)
        // First tick after one second, then one every second.
        appTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The increment runs on the main thread, the same thread that reads and resets
                // tCount in onBackPressed.
                runOnUiThread {
                    tCount++
                    Log.i("FMS_LOG", "" + tCount)
                }
            }

        }, 1000, 1000)
    }

    override fun onBackPressed() {
        // More than 31 ticks means roughly 32 seconds spent on this screen before leaving.
        if (tCount > 31) showInterstitial()
        tCount = 0
        // The timer is only created when ads are enabled, so it must be checked before cancelling.
        // It is a daemon timer, and it is cancelled here and in onDestroy.
        if (::appTimer.isInitialized) appTimer.cancel()
        super.onBackPressed()
        finish()
    }
}
