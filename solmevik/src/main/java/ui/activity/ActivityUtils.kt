/*
 * Finds the Activity behind a Context by unwrapping wrappers. It uses that Activity to toggle the
 * support action bar and the window's fullscreen flag together, and it also reports landscape
 * orientation.
 */
package ui.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

class ActivityUtils {
    companion object {

        /**
         * Unwraps only android.view.ContextThemeWrapper layers, recursing on baseContext until it
         * reaches an AppCompatActivity; any other context type gives null.
         */
        fun findAppCompatActivity(context: Context): AppCompatActivity? {
            return when (context) {
                is AppCompatActivity -> {
                    context
                }
                is ContextThemeWrapper -> {
                    findAppCompatActivity(context.baseContext)
                }
                else -> {
                    null
                }
            }
        }

        /**
         * Unlike findAppCompatActivity, this unwraps any ContextWrapper, so contexts wrapped by
         * other ContextWrapper subclasses still reach their Activity.
         */
        fun findActivity(context: Context): Activity? {
            return when (context) {
                is Activity -> {
                    context
                }
                is ContextWrapper -> {
                    findActivity(context.baseContext)
                }
                else -> {
                    null
                }
            }
        }

        /**
         * True only for ORIENTATION_LANDSCAPE, so undefined or square orientations count as not
         * landscape.
         */
        fun isLandscape(context: Context): Boolean {
            val resources = context.resources
            com.google.android.exoplayer2.util.Assertions.checkState(resources.configuration != null)
            return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }

        /**
         * Each half is skipped on its own when its activity is not found, so a plain Activity
         * still gets the fullscreen flag with no action bar change.
         */
        fun hideActionBarFullscreen(context: Context) {
            val appCompatActivity = findAppCompatActivity(context)
            if (appCompatActivity != null) {
                appCompatActivity.supportActionBar?.hide()
            }
            val activity = findActivity(context)
            if (activity != null) {
                activity.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }

        fun showActionBarFullscreen(context: Context) {
            val appCompatActivity = findAppCompatActivity(context)
            if (appCompatActivity != null) {
                appCompatActivity.supportActionBar?.show()
            }

            // Here the context must lead to an Activity, whereas hiding accepts contexts without
            // one.
            findActivity(context)!!.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

    }
}
