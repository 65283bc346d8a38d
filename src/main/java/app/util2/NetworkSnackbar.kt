/*
 * Shows one indefinite no-connection snackbar, shared across activities, when the status is
 * DISCONNECTED, and dismisses it on CONNECTED. The snackbar has a custom background and white
 * text, and it is lifted above the bottom edge.
 */
package app.util2

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import jp.sybetix.app.android.R

/**
 * Holds the snackbar on screen until it is dismissed, so a later CONNECTED status can dismiss it.
 */
object NetworkSnackbar {
    var currentSnackbar: Snackbar? = null

    fun showConnectionStatus(activity: Activity, status: ConnectionStatus) {

        when (status) {
            ConnectionStatus.CONNECTED -> {
                currentSnackbar?.dismiss()
            }
            ConnectionStatus.DISCONNECTED -> {
                currentSnackbar = Snackbar.make(activity.window.decorView.rootView,
                        R.string.msg_no_internet_connection, Snackbar.LENGTH_INDEFINITE)
                currentSnackbar?.addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // The reference is cleared only when the dismissed snackbar is still the
                        // current one. This stops a late callback from an older snackbar from
                        // nulling out a newer one.
                        if (currentSnackbar === transientBottomBar) currentSnackbar = null
                    }
                })
                val sbView = currentSnackbar?.view
                sbView?.setBackgroundResource(R.drawable.bg_toast_message)
                val textView = sbView?.findViewById(com.stripe.android.R.id.snackbar_text) as TextView
                textView.setTextColor(Color.WHITE)
                // A negative translation moves the view up by the margin dimension, measured in
                // pixels.
                sbView.translationY = -activity.resources.getDimensionPixelSize(R.dimen.network_snackbar_margin_bottom).toFloat()
                currentSnackbar?.show()
            }
        }
    }

    enum class ConnectionStatus {
        CONNECTED,
        DISCONNECTED,
    }
}
