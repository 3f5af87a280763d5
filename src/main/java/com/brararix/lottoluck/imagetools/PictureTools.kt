/*
 * Captures a screen as a bitmap and publishes it. getBitmapFromView renders a laid-out view and
 * hands the result to a callback, which can pass it on to saveImageBitmapMediastore or
 * createAndShareBitmap. Both of those go through insertPng, which creates the MediaStore entry,
 * writes the PNG and returns its Uri or null. Sharing therefore only happens for a picture that
 * was fully written. No state is kept between calls.
 */
package com.brararix.lottoluck.imagetools

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import com.brararix.lottoluck.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Turns a screen into a PNG picture, saves it to the gallery through MediaStore and shares it.
 */
object PictureTools {

    /**
     * Draws the view as it is laid out into a new bitmap and hands it to the callback. The window
     * background is drawn first, so see-through parts look as they do on screen. A view without a
     * size gives null.
     */
    fun getBitmapFromView(view: View, activity: Activity, callback: (Bitmap?) -> Unit) {
        // A view that has not been laid out yet measures 0 by 0, and Bitmap.createBitmap throws
        // for a zero width or height.
        if (view.width <= 0 || view.height <= 0) {
            callback(null)
            return
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1920 view needs 1080 × 1920 × 4 =
        // 8,294,400 bytes, about 8.3 MB.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        activity.window.decorView.background?.let {
            // The window's own bounds are put back once the background is drawn.
            val windowBounds = it.copyBounds()
            it.setBounds(0, 0, view.width, view.height)
            it.draw(canvas)
            it.bounds = windowBounds
        }
        // Drawn after the background so the view's own content lies on top of it.
        view.draw(canvas)
        callback(bitmap)
    }

    /**
     * Saves the bitmap as a PNG into the pictures collection. A null bitmap saves nothing.
     */
    fun saveImageBitmapMediastore(bitmap: Bitmap?, context: Context) {
        if (bitmap == null) return
        insertPng(bitmap, context)
    }

    /**
     * Saves the bitmap as a PNG into the pictures collection and offers it to other apps through
     * the share chooser. Nothing is offered when it could not be saved.
     */
    fun createAndShareBitmap(bitmap: Bitmap, context: Context) {
        val uri = insertPng(bitmap, context) ?: return
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/png"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // Without the read grant the receiving app could not open the content Uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(
            Intent.createChooser(shareIntent, context.getString(R.string.share_image))
        )
    }

    /**
     * Writes the bitmap as IMG_<date>_<time>.png and returns its content Uri, or null when the
     * entry could not be made or written. From Android 10 it goes to Pictures/<app name>.
     */
    private fun insertPng(bitmap: Bitmap, context: Context): Uri? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_$timeStamp.png")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // RELATIVE_PATH only exists from Android 10; below that the column is left out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name)
            )
        }
        val resolver = context.contentResolver
        var uri: Uri? = null
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri == null) {
                Log.e("MioWuff", "MediaStore gave no entry for the picture")
                return null
            }
            val stream = resolver.openOutputStream(uri)
            if (stream == null) {
                // The empty entry made by insert is removed so no blank picture remains.
                resolver.delete(uri, null, null)
                return null
            }
            // use closes the stream even if compress throws; the quality of 100 is ignored for
            // PNG, which is lossless.
            stream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return uri
        } catch (e: Exception) {
            // A half written entry is removed again.
            e.printStackTrace()
            if (uri != null) resolver.delete(uri, null, null)
            return null
        }
    }
}
