package welvirex.fmsppl.utils

import welvirex.fmsppl.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.util.Log
import android.widget.ImageView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.ImageRequest
import com.android.volley.toolbox.Volley
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import org.json.JSONArray

class Utils(private val context: Context) {
    companion object {
        private var queue: RequestQueue? = null

        // The app's one request queue, so its cache and network threads are started only once
        @Synchronized
        fun requestQueue(context: Context): RequestQueue {
            if (queue == null) queue = Volley.newRequestQueue(context.applicationContext)
            return queue!!
        }
    }

    private val appPreferences = "AM_PREFS" // A constant to access the application
    private val myImages = "AM_IMGS" // Images
    private val myCurrentStatus = "AM_CRNT_STATS" // CRRNT_STATUS
    private val sharedPrefsShowAds = "show_adds" // Key to show ads

    // ads
    fun showAds(): Boolean {
        // Ads default to shown until a value is stored.
        return context.getSharedPreferences(appPreferences, Context.MODE_PRIVATE)
                .getBoolean(sharedPrefsShowAds, true)
    }

    /**
     * Stores the given flag, so passing true turns ads back on. The passed context is used, not the
     * one held by this class.
     */
    fun setShowAds(context: Context, showAds: Boolean) {
        val sharedPref = context.getSharedPreferences(appPreferences, Context.MODE_PRIVATE)
        val editor = sharedPref.edit()

        editor.putBoolean(sharedPrefsShowAds, showAds)
        editor.apply()
    }

    // The file server's address, ending in the "1" that starts every id; a file's name follows it
    fun getServer(): String {
        return context.getSharedPreferences(appPreferences, Context.MODE_PRIVATE)
                .getString("server", "https://drive.google.com/uc?id=1").toString()
    }

    // The address whose answer 200 tells that the internet can be reached
    fun getReachabilityServer(): String {
        return context.getSharedPreferences(appPreferences, Context.MODE_PRIVATE)
                .getString("reachability_server", "https://www.google.com").toString()
    }

    // Removes the "appzillonapp" and "sharing" parts from the given string
    fun processURL(s: String): String {
        // Removes every occurrence of both words anywhere in the string.
        return s.replace("appzillonapp", "").replace("sharing", "")
    }


    // Save content to the File with a File Name to the file that is stored in Internal Storage
    fun saveResponse(response: JSONArray?, name: String) {
        try {
            Log.i("MARLOW", "SAVING File $name")
            context.openFileOutput(name, Context.MODE_PRIVATE).use { stream ->
                val content = response.toString()
                val data = content.toByteArray() // contents of the file as byteArray
                stream.write(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Store the image value for the given name.
    fun setImgByName(name: String, img: String) {
        context.getSharedPreferences(myImages, Context.MODE_PRIVATE)
                .edit().putString(name, img).apply()
    }

    // Get the image location provided a file name.
    fun getImgByName(name: String): String {
        // A missing entry returns an empty string.
        return context.getSharedPreferences(myImages, Context.MODE_PRIVATE)
                .getString(name, "").toString()
    }

    /**
     * Function to save the downloaded images in the file storage with the path given
     */
    fun saveImage(bitmap: Bitmap?, path: String?) {
        val mydir: File = context.getFilesDir() //getting the file directory of the application

        val newFile = File(mydir, path)
        // Creates the file if absent; the write below overwrites any existing contents.
        newFile.createNewFile()


        // Compress the image to PNG bytes
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 0 is ignored. A null bitmap throws here.
        bitmap!!.compress(Bitmap.CompressFormat.PNG, 0, stream)
        val byteArray = stream.toByteArray()


        val fos = FileOutputStream(newFile)
        fos.write(byteArray)
        fos.flush()
        fos.close()
    }

    // To get the required bitmap from the internal storage before using.
    fun getBitmapFromStorage(path: String?): Bitmap? {
        var filePath = context.getFilesDir()
        val file = File(filePath, path)

        var bitmap: Bitmap? = null
        try {
            // The path always includes the files directory, so this check does not catch an empty
            // name; a missing or undecodable file yields null from the decoder.
            if (!file.getPath().isNullOrBlank()) {
                bitmap = BitmapFactory.decodeFile(file.path)    //generating the bitmap from the path
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }


    /**
     * To Retrieve the ordered name list from the res int arrays with the page title provided
     */
    fun getOrderedList(pageTitle: String): IntArray { //returning a int array

        val orderedNames: IntArray

        when (pageTitle) {
            "paintings" -> {
                orderedNames = context.getResources().getIntArray(R.array.table_paintings_full_name)
            }
            "painters" -> {
                orderedNames = context.getResources().getIntArray(R.array.table_painters_full_name) //returning an int array (R)
            }
            "writers" -> {
                orderedNames = context.getResources().getIntArray(R.array.table_writers_full_name)
            }
            "composers" -> {
                orderedNames = context.getResources().getIntArray(R.array.table_composers_full_name)
            }
            "scientists" -> {
                orderedNames = context.getResources().getIntArray(R.array.table_scientists_full_name)
            }
            "level_one" -> {
                orderedNames = context.getResources().getIntArray(R.array.table_level_one_full_name)
            }
            "level_two" -> {
                orderedNames = context.getResources().getIntArray(R.array.table_level_two_full_name)
            }
            else -> {
                // Unknown titles fall back to the paintings info array, not a name list.
                orderedNames = context.getResources().getIntArray(R.array.table_paintings_info_one)
            }
        }

        return orderedNames
    }

    /*
    Returns the value for the key provided
     */
    fun getCurrentValueFor(s: String): Int {
        // Keys never set read as 0.
        return context.getSharedPreferences(myCurrentStatus, Context.MODE_PRIVATE).getInt(s, 0)
    }

    fun setCurrentValueFor(name: String, v: Int) {
        context.getSharedPreferences(myCurrentStatus, Context.MODE_PRIVATE)
                .edit()
                .putInt(name, v)
                .apply()
    }


    // Call it only if file image is not available
    fun downloadImage(u: String, downloadImageResp: (imgName: String, success: Boolean) -> Unit) {
        Log.i("MARLOW", "Downloading Image.")
        // The id is the server setting's "1" followed by the given name, and the same bare name is
        // used as the local file name and the callback argument.
        val imgRequest = ImageRequest(getServer() + u,
                { img ->
                    Log.i("MARLOW", "ImageDownloaded")

                    // Store bitmap to internal storage
                    saveImage(img, u)  // to make this available to whole App

                    // Reported as success only after the file is written; if saving throws, this
                    // callback is not reached.
                    downloadImageResp(u, true)
                },
                0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888,
                { error ->
                    error.printStackTrace()
                    downloadImageResp(u, false)
                    Log.i("MARLOW", "ERROR While Downloading Image.")
                }
        )

        // Setting retry policy with sufficient time
        imgRequest.retryPolicy = DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

        // Adding request to the request queue
        requestQueue(context).add(imgRequest)
    }

    fun isFileAvailable(fileName: String?): Boolean {
        val currentPath = context.filesDir
        // A null name throws instead of returning false.
        val fileToSave = File(currentPath, fileName!!)
        return fileToSave.exists()
    }

    // To get the Display name instead of file name
    fun getMainDisplayName(string: String): String {
        return when {
            // Matching ignores case here, unlike the ordered list lookup, and anything unmatched
            // shows the Level3 title.
            string.equals("level_one", ignoreCase = true) -> {
                context.getString(R.string.Level1)
            }
            string.equals("level_two", ignoreCase = true) -> {
                context.getString(R.string.Level2)
            }
            string.equals("composers", ignoreCase = true) -> {
                context.getString(R.string.Composers)
            }
            string.equals("scientists", ignoreCase = true) -> {
                context.getString(R.string.Scientists)
            }
            string.equals("painters", ignoreCase = true) -> {
                context.getString(R.string.Painters)
            }
            string.equals("paintings", ignoreCase = true) -> {
                context.getString(R.string.Paintings)
            }
            string.equals("writers", ignoreCase = true) -> {
                context.getString(R.string.Writers)
            }
            else -> {
                context.getString(R.string.Level3)
            }
        }
    }

    // To set the best score
    fun getBestScoreFor(quizType: String?, presentScore: Int): Int {
        var bestScore = presentScore
        val storeBestScore = context.getSharedPreferences(myCurrentStatus, Context.MODE_PRIVATE)
        // Keys are the quiz type plus "_best", so a null quiz type reads and writes "null_best". A
        // missing entry reads as 0.
        val tempBestScore = storeBestScore.getInt("${quizType}_best", 0)

        // A tie or a higher present score is written back, so the stored value only ever rises,
        // and the returned value is the larger of the two.
        if (tempBestScore > bestScore) {
            bestScore = tempBestScore
        } else {
            storeBestScore.edit().putInt("${quizType}_best", presentScore).apply()
        }

        return bestScore
    }

    fun getTotalDiamonds(): Int {
        // A fresh install starts with 50 diamonds until the first update is written.
        return context.getSharedPreferences(myCurrentStatus, Context.MODE_PRIVATE).getInt("diamonds", 50)
    }

    fun updateTotalDiamondsBy(i: Int) {
        // Read and write are separate steps with no lock, so two concurrent updates can lose one
        // change. A negative value lowers the total, and nothing stops it going below zero.
        val newDiamonds = getTotalDiamonds() + i
        context.getSharedPreferences(myCurrentStatus, Context.MODE_PRIVATE)
                .edit().putInt("diamonds", newDiamonds).apply()
    }

    fun getActionDisplayText(s: String): CharSequence {
        return when (s) {
            "six" -> {
                context.getString(R.string.Sequential)
            }
            "quiz_easy" -> {
                context.getString(R.string.Easy)
            }
            "quiz_hard" -> {
                context.getString(R.string.Hard)
            }
            "flashcards" -> {
                context.getString(R.string.Flashcards)
            }
            "table" -> {
                context.getString(R.string.Table)
            }
            "four_names" -> {
                context.getString(R.string._4_Names)
            }
            "four_portraits" -> {
                context.getString(R.string._4_Portraits)
            }
            "four_paintings" -> {
                context.getString(R.string._4_Paintings)
            }
            "one_minute_names" -> {
                context.getString(R.string._4_Names___1_Minute)
            }
            "one_minute_portraits" -> {
                context.getString(R.string._4_Portraits___1_Minute)
            }
            "one_minute_paintings" -> {
                context.getString(R.string._4_Paintings___1_Minute)
            }
            else -> ""
        }
    }

    // Sound
    fun playSound(): Boolean {
        // Sound is on by default.
        return context.getSharedPreferences(appPreferences, Context.MODE_PRIVATE)
                .getBoolean("playSound", true)
    }

    fun updatePlaySound(b: Boolean) {
        context.getSharedPreferences(appPreferences, Context.MODE_PRIVATE)
                .edit()
                .putBoolean("playSound", b)
                .apply()
    }

    fun playSound(id: Int) {
        val sound = MediaPlayer.create(context, id)
        // The player frees itself only after playing to the end; one that never completes is not
        // released here.
        sound.setOnCompletionListener { mp ->
            mp.reset()
            mp.release()
        }
        sound.start()
    }


}
