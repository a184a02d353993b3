/*
 * A screenshot run rather than a check: it passes once the home list has rows within waitUntil's
 * timeout, and NATIVE graphics mode makes decor.draw produce real pixels.
 */
package com.lordara.poetry

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.scmp.lzhs.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a launcher tap does (App, then MainActivity), lets the first import and the
 * home list load, and writes what the screen shows to target/screen.png. Robolectric has no
 * system bars, so the status bar is drawn as a strip in the window's status bar colour.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        waitUntil("home list") {
            (activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0
        }
        val decor = activity.window.decorView
        // 24 dp in pixels: at density 2.0 the strip is 48 px high.
        val statusBar = (24 * activity.resources.displayMetrics.density).toInt()
        val bitmap = Bitmap.createBitmap(decor.width, decor.height + statusBar, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The whole bitmap is filled with the status bar colour, then the origin moves down by the
        // strip so the decor covers all but the top band.
        canvas.drawColor(activity.window.statusBarColor)
        canvas.translate(0f, statusBar.toFloat())
        decor.draw(canvas)
        File("target").mkdirs()
        // The path is relative to the working directory of the test run.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote target/screen.png")
    }
}
