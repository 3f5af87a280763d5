package com.brararix.lottoluck.utilskotlin

import android.content.Context

/**
 * Day and night helpers for a screen. The screens only create it with their context; no call is
 * made on it yet.
 */
class DayNightTools(context: Context)
