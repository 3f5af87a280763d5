/*
 * Night mode is judged from two sources, the context's resource configuration and AppCompat's
 * process-wide default, and either one is enough.
 */
package com.brararix.lottoluck.utilskotlin

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

/**
 * Night mode checks shared by the screens, for example to grey the spinner prompt rows only in
 * day mode.
 */
object NightModeTools {

    /**
     * True when the context's configuration is in night mode, or when the app's default night mode
     * is set to always night.
     */
    fun NightModeStatus(context: Context): Boolean {
        // The mask keeps only the night bits, which are YES, NO or UNDEFINED.
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightMode == Configuration.UI_MODE_NIGHT_YES ||
                AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
    }
}
