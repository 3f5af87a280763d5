/*
 * Launch helpers drive activities as the system would. startApp builds Splash from the real launch
 * intent and moves the main looper clock 3.6 s so that Splash's delayed start runs. next then
 * builds the activity that Splash recorded.
 */
package com.brararix.lottoluck

import android.app.Activity
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app as the launcher does: Splash, its 3.6 s, then the screen that it starts. */
fun startApp(): MainActivity {
    val context = RuntimeEnvironment.getApplication()
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val splash = Robolectric.buildActivity(Splash::class.java, launch).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600))
    return next(splash, MainActivity::class.java)
}

/** Opens the screen that [from] started last, as the system would. */
fun <T : Activity> next(from: Activity, type: Class<T>): T {
    // Reading nextStartedActivity removes it from the queue, so each started screen can be taken
    // only once.
    val intent = shadowOf(from).nextStartedActivity
    check(intent.component?.className == type.name) { "started ${intent.component} instead of $type" }
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Lets the main looper run what is due now. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()
