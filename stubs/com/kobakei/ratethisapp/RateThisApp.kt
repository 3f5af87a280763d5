// Small working replacement for the RateThisApp library (no registry serves it): it counts launches
// and keeps the install date in its own SharedPreferences, and shows a rating dialog once the app
// was installed at least `days` ago and launched at least `launches` times, until the user answers.
package com.kobakei.ratethisapp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.TimeUnit

object RateThisApp {

    private const val PREFS_NAME = "RateThisApp"
    private const val KEY_INSTALL_DATE = "install_date"
    private const val KEY_LAUNCH_TIMES = "launch_times"
    private const val KEY_ANSWERED = "answered"

    /**
     * The criteria: installed [days] days ago and launched [launches] times. The app sets them
     * with init; until then no dialog is due.
     */
    class Config(val days: Int, val launches: Int)

    /**
     * Null until init in this stub, so no dialog is due; the library falls back to a default
     * config instead.
     */
    private var config: Config? = null

    fun init(config: Config) {
        this.config = config
    }

    /**
     * Records one launch, and the install date on the first one.
     */
    fun onCreate(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        if (prefs.getLong(KEY_INSTALL_DATE, 0L) == 0L) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis())
        }
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1)
        editor.apply()
    }

    /**
     * Shows the rating dialog, themed with [themeResId], when the criteria are met and the user has
     * not answered it yet. The context must be an activity.
     */
    fun showRateDialogIfNeeded(context: Context, themeResId: Int) {
        if (shouldShowRateDialog(context)) {
            showRateDialog(context, themeResId)
        }
    }

    private fun shouldShowRateDialog(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val config = config ?: return false
        if (prefs.getBoolean(KEY_ANSWERED, false)) return false
        val installDate = prefs.getLong(KEY_INSTALL_DATE, System.currentTimeMillis())
        val installedFor = System.currentTimeMillis() - installDate
        return installedFor >= TimeUnit.DAYS.toMillis(config.days.toLong()) &&
                prefs.getInt(KEY_LAUNCH_TIMES, 0) >= config.launches
    }

    private fun showRateDialog(context: Context, themeResId: Int) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        AlertDialog.Builder(context, themeResId)
            .setTitle("Rate this app")
            .setMessage("If you like this app, please take a moment to rate it in the store. Thank you!")
            .setCancelable(false)
            .setPositiveButton("Rate now") { _, _ ->
                prefs.edit().putBoolean(KEY_ANSWERED, true).apply()
                val uri = Uri.parse("market://details?id=" + context.packageName)
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    Log.e("RateThisApp", "No store app to open", e)
                }
            }
            // Later starts the counting again from now.
            .setNeutralButton("Later") { _, _ ->
                prefs.edit()
                    .putLong(KEY_INSTALL_DATE, System.currentTimeMillis())
                    .putInt(KEY_LAUNCH_TIMES, 0)
                    .apply()
            }
            .setNegativeButton("No, thanks") { _, _ ->
                prefs.edit().putBoolean(KEY_ANSWERED, true).apply()
            }
            .show()
    }
}
