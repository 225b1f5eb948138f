package com.talbezo.babyplus

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start: Robolectric, the host here, opens the manifest's launcher as Android would, lets the
 * splash run out and shows the screen it opens, served by the shop API stand-in in stubs/. Each
 * argument is a step: `id` taps that view (`id#2` the third of that id), `id=text` types into it.
 * After each tap the screen, and any toast, is printed and saved as a PNG in target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AppStart {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // A property reaches the test, which Robolectric loads in a class loader of its own.
            System.setProperty("start.steps", args.joinToString("\n"))
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }

    @Test
    fun start() {
        println("Shop API stand-in: " + Host.server.baseUrl())
        val app = Host.app
        var screen = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        Host.idleFor(2500)
        screen = follow(screen)
        var shown = 0
        show(screen, shown++)
        for (step in System.getProperty("start.steps", "").split("\n").filter { it.isNotEmpty() }) {
            val id = step.substringBefore("=")
            val name = id.substringBefore("#")
            var view = views(screen.window.decorView, screen.resources.getIdentifier(name, "id", app.packageName))
                .getOrNull(id.substringAfter("#", "0").toInt()) ?: error("no view $id")
            if ("=" in step) {
                (view as TextView).text = step.substringAfter("=")
                turns(20)
                continue
            }
            println("\n> tap $id")
            ShadowToast.reset()
            // As a finger would, a tap on a view that takes none lands on the row that holds it.
            while (!view.performClick() && view.parent is View) view = view.parent as View
            screen = follow(screen)
            show(screen, shown++)
        }
    }

    /** The views with this id, in screen order: `id#2` picks the third. */
    private fun views(view: View, id: Int): List<View> = (if (view.id == id) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: emptyList())

    private fun turns(n: Int) = repeat(n) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    private fun open(intent: Intent): Activity =
        Host.open(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    /** The screen that [from] opens, once the app's calls have come back; else [from] itself. */
    private fun follow(from: Activity): Activity {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(from).nextStartedActivity?.let { return open(it) }
            Thread.sleep(50)
        }
        return from
    }

    private fun show(screen: Activity, n: Int) {
        // Lets the app's calls to the server come back and their lists fill.
        turns(40)
        println("== ${screen.javaClass.simpleName}")
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        print(screen.window.decorView, "")
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screens/$n-${screen.javaClass.simpleName}.png")
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${png.absolutePath}")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.run { listOfNotNull(text.toString().takeIf { it.isNotEmpty() }?.let { "\"$it\"" },
            error?.let { "error: $it" }).joinToString(" ").takeIf { it.isNotEmpty() } }
        if (id != null || text != null) println("$indent${view.javaClass.simpleName} ${id ?: ""} ${text ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
