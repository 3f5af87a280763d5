/*
 * Starts the app from its launcher, prints the toolbar title, the system names and the three
 * button labels, and writes the whole window as a PNG. NATIVE graphics mode makes drawing give
 * real pixels. The qualifiers set the screen at 360 by 640 dp at xhdpi, which is 720 by 1280
 * pixels.
 */
package com.brararix.lottoluck

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Button
import android.widget.Spinner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * README's start command (mvn test -Dtest=StartApp): starts the app from its launcher under
 * Robolectric, prints what the main screen shows and saves it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val main = startApp()
        val spinner = main.findViewById<Spinner>(R.id.lottosystemspinner)
        println("Toolbar: " + main.supportActionBar?.title)
        println("Systems: " + (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        for (id in listOf(R.id.generateButton, R.id.statsButton, R.id.addButton)) {
            println("Button: " + main.findViewById<Button>(id).text)
        }
        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and writing fails when its target folder
        // does not exist.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/main-screen.png")
    }
}
