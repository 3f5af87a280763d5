/*
 * Two independent checks: one by API level alone, and one over the runtime grant of any list of
 * permissions, to which callers can pass PERMISSIONS.
 */
package com.brararix.lottoluck.utilskotlin

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Storage permissions for saving pictures below Android 11.
 */
object Permissions {

    /**
     * The permissions asked for before a picture is saved below Android 11.
     */
    val PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * True when every given permission is granted. An empty list counts as granted.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        // all stops at the first permission that is not granted.
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * True from Android 11 on, where saving through MediaStore needs no write permission.
     */
    fun writePermissionoverR(context: Context): Boolean {
        // The context is not used; the answer depends only on the device's API level.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }
}
