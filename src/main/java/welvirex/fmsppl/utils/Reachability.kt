/*
 * Checks whether the internet can really be reached: there must be a connected active network, and
 * then a blocking HTTP request to the address from Utils.getReachabilityServer must answer 200. A
 * missing network or any IOException gives false.
 */
package welvirex.fmsppl.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.StrictMode
import android.util.Log
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object Reachability {
    private val classTag = Reachability::class.java.simpleName

    private fun hasNetworkAvailable(context: Context): Boolean {
        val service = Context.CONNECTIVITY_SERVICE
        val manager = context.getSystemService(service) as ConnectivityManager?
        val network = manager?.activeNetworkInfo
        Log.d(classTag, "hasNetworkAvailable: " + (network != null))
        // A null manager or no active network gives false.
        return network?.isConnected ?: false
    }

    /*
        Returns true if and only if there is "internet" connectivity.
        Just returning if there is a currently active data connection, is not sufficient.
     */
    fun hasInternetConnected(context: Context): Boolean {
        Log.i("MARLOW","hasInterNetConnection checking")
        // Permits every thread operation, so the policy does not reject the blocking request below
        // on the calling thread.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        if (hasNetworkAvailable(context)) {
            try {
                val url = URL(Utils(context).getReachabilityServer())
                val urlc = url.openConnection() as HttpURLConnection
                urlc.setRequestProperty("User-Agent", "Test")
                urlc.setRequestProperty("Connection", "close")
                // Connecting and reading the response code are each bounded to 1500 ms.
                urlc.connectTimeout = 1500
                urlc.readTimeout = 1500
                urlc.connect()
                Log.d(classTag, "hasInternetConnected: " + (urlc.responseCode == HttpURLConnection.HTTP_OK))
                // Reading responseCode sends the request and waits for the answer. Only 200
                // counts, so a redirect or error status gives false.
                return (urlc.responseCode == HttpURLConnection.HTTP_OK).also { urlc.disconnect() }
            } catch (e: IOException) {
                // A timeout also lands here, as a SocketTimeoutException, and ends in false.
                Log.e(classTag, "Error checking internet connection", e)
            }
        } else {
            Log.w(classTag, "No network available!")
        }
        Log.d(classTag, "hasInternetConnected: false")
        return false
    }
}
