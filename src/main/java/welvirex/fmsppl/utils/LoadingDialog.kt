package welvirex.fmsppl.utils

import welvirex.fmsppl.R
import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * A progress dialog showing R.layout.loading_item over the activity while data or images load.
 */
class LoadingDialog(activity: Activity) {
    /**
     * Not cancelable, so back and outside taps leave it up; only dismissLoading closes it.
     */
    private val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setView(R.layout.loading_item)
        .setCancelable(false)
        .create()

    // Showing again while shown keeps the one dialog.
    fun startLoading() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    // Dialog.dismiss does nothing when nothing is shown and may be called from any thread.
    fun dismissLoading() {
        dialog.dismiss()
    }
}
