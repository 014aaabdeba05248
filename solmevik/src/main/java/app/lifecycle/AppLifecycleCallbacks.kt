package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app-wide activity callbacks that HomeApplication registers. No file of the app reads what
 * they could track, so each callback does nothing.
 */
class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
