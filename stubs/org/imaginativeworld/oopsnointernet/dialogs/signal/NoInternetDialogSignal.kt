// Small working replacement for the Oops! No Internet dialog library (no registry serves it).
// Bound to an activity's lifecycle: on every resume, and on every connectivity broadcast while
// resumed, it checks ConnectivityManager.activeNetworkInfo, tells the connection callback, shows a
// dialog with the configured texts while offline and dismisses it once online again.
package org.imaginativeworld.oopsnointernet.dialogs.signal

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

class NoInternetDialogSignal private constructor(
    private val activity: Activity,
    private val lifecycle: Lifecycle,
    private val properties: DialogPropertiesSignal
) : LifecycleEventObserver {

    class Builder(private val activity: Activity, private val lifecycle: Lifecycle) {
        val dialogProperties = DialogPropertiesSignal()

        fun build(): NoInternetDialogSignal {
            val signal = NoInternetDialogSignal(activity, lifecycle, dialogProperties)
            // A newer dialog for the same activity replaces the earlier one, so building again on
            // each resume never stacks dialogs.
            current.put(activity, signal)?.destroy()
            lifecycle.addObserver(signal)
            return signal
        }
    }

    private var dialog: AlertDialog? = null
    private var receiverRegistered = false

    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkConnection()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                @Suppress("DEPRECATION")
                activity.registerReceiver(
                    connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                )
                receiverRegistered = true
                checkConnection()
            }
            Lifecycle.Event.ON_PAUSE -> unregisterReceiver()
            Lifecycle.Event.ON_DESTROY -> {
                destroy()
                current.remove(activity)
            }
            else -> {}
        }
    }

    private fun checkConnection() {
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val connected = connectivityManager.activeNetworkInfo?.isConnected == true
        properties.connectionCallback?.hasActiveConnection(connected)
        if (connected) {
            dialog?.dismiss()
            dialog = null
        } else if (dialog == null && !activity.isFinishing) {
            dialog = createDialog().also { it.show() }
        }
    }

    /**
     * The dialog is a plain AlertDialog in this stub, while the library shows its own styled
     * layout.
     */
    private fun createDialog(): AlertDialog {
        val airplaneMode = Settings.Global.getInt(
            activity.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0
        ) != 0
        val builder = AlertDialog.Builder(activity).setCancelable(properties.cancelable)
        if (airplaneMode) {
            builder.setTitle(properties.onAirplaneModeTitle)
            if (properties.showAirplaneModeOffButtons) {
                builder.setMessage(properties.onAirplaneModeMessage + "\n\n" + properties.pleaseTurnOffText)
                builder.setPositiveButton(properties.airplaneModeOffButtonText) { _, _ ->
                    openSettings(Settings.ACTION_AIRPLANE_MODE_SETTINGS)
                }
            } else builder.setMessage(properties.onAirplaneModeMessage)
        } else {
            builder.setTitle(properties.noInternetConnectionTitle)
            if (properties.showInternetOnButtons) {
                builder.setMessage(properties.noInternetConnectionMessage + "\n\n" + properties.pleaseTurnOnText)
                builder.setPositiveButton(properties.wifiOnButtonText) { _, _ ->
                    openSettings(Settings.ACTION_WIFI_SETTINGS)
                }
                builder.setNegativeButton(properties.mobileDataOnButtonText) { _, _ ->
                    openSettings(Settings.ACTION_DATA_ROAMING_SETTINGS)
                }
            } else builder.setMessage(properties.noInternetConnectionMessage)
        }
        // A button press closes the dialog; the next resume checks again.
        builder.setOnDismissListener { if (dialog === it) dialog = null }
        return builder.create()
    }

    private fun openSettings(action: String) {
        try {
            activity.startActivity(Intent(action))
        } catch (e: ActivityNotFoundException) {
            Log.e("NoInternetDialog", "No settings screen for $action", e)
        }
    }

    private fun unregisterReceiver() {
        if (receiverRegistered) {
            activity.unregisterReceiver(connectivityReceiver)
            receiverRegistered = false
        }
    }

    private fun destroy() {
        lifecycle.removeObserver(this)
        unregisterReceiver()
        dialog?.dismiss()
        dialog = null
    }

    private companion object {
        val current = WeakHashMap<Activity, NoInternetDialogSignal>()
    }
}
