package com.solmevik

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app as a user would (README: "Start the app"): the Application from the manifest,
 * the launcher activity, the privacy agreement accepted, past the guide, to home. Prints the texts
 * of each screen and writes a PNG of each (target/<screen>.png, home as target/home.png).
 * Not part of `mvn test` (its name ends in Run); run it with -Dtest=AppStartRun.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class AppStartRun {

    private val HOME_ACTIVITY = "com.solmevik.home.ui.home.HomeActivity2"

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun startToHome() {
        // The app's own server settings (surefire's ServerSettingReset points tests at no server).
        System.clearProperty("api.base.url")
        System.clearProperty("api.eq.base.url")
        ShadowLog.stream = System.out
        println("Application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = open(launch)
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            show("${activity.javaClass.simpleName} / ${dialog.javaClass.simpleName}", dialog.window!!.decorView)
            snapshot(dialog.window!!.decorView, dialog.javaClass.simpleName)
            // Tick "I have read and agree", then agree.
            click(dialog, "touch_view")
            click(dialog, "layout_right_dialog")
        }
        while (activity.javaClass.name != HOME_ACTIVITY) {
            val next = nextStarted(activity)
                ?: error("${activity.javaClass.name} opened no screen after it (is its route's target in the build?)")
            activity = open(next)
            if (activity.javaClass.simpleName == "GuideActivity") click(activity, "tvSkip")
        }
        // Let the home screen lay out its tab and pages and take the server's answers first.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
        }
        show("home", activity.window.decorView)
        snapshot(activity.window.decorView, "home")
        assertEquals(HOME_ACTIVITY, activity.javaClass.name)
    }

    /** The screen the activity started; routes behind interceptors start theirs from another thread. */
    private fun nextStarted(activity: Activity): Intent? {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show(cls.simpleName, activity.window.decorView)
        snapshot(activity.window.decorView, cls.simpleName)
        return activity
    }

    private fun show(screen: String, root: View) {
        println("== $screen")
        texts(root).forEach { println("   $it") }
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(owner: Any, idName: String) {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        val view = when (owner) {
            is Dialog -> owner.findViewById<View>(id)
            else -> (owner as Activity).findViewById<View>(id)
        }
        println("   [tap $idName]")
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun snapshot(root: View, name: String) {
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   wrote ${file.path}")
    }
}
