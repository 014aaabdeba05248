package com.solmevik.statistics

import android.util.Log

/**
 * The app's click and page statistics: each event names the page or module it came from, the
 * item (a tab number or a resource id), its type, its title and the log point. Events are written
 * to the log under the tag "Statistics"; the statistics service itself is not part of the app.
 */
object StatisticsTracker {

    private const val TAG = "Statistics"

    @JvmStatic
    @JvmOverloads
    fun logEvent(from: String, resourceId: Any?, resourceType: String, resourceTitle: String?, descr: String? = "") {
        Log.i(TAG, "$from|${resourceId ?: ""}|$resourceType|${resourceTitle ?: ""}|${descr ?: ""}")
    }

    /** An event known by its name alone. */
    @JvmStatic
    fun trackEvent(name: String) = logEvent("", "", "", name)

    @JvmStatic
    @JvmOverloads
    fun trackEvent(from: String, resourceId: Any?, resourceType: String, resourceTitle: String?, descr: String? = "") =
        logEvent(from, resourceId, resourceType, resourceTitle, descr)

    @JvmStatic
    @JvmOverloads
    fun track(from: String, resourceId: Any?, resourceType: String, resourceTitle: String?, descr: String? = "") =
        logEvent(from, resourceId, resourceType, resourceTitle, descr)

    @JvmStatic
    @JvmOverloads
    fun trackClick(from: String, resourceId: Any?, resourceType: String, resourceTitle: String?, descr: String? = "") =
        logEvent(from, resourceId, resourceType, resourceTitle, descr)

    @JvmStatic
    @JvmOverloads
    fun reportClick(from: String, resourceId: Any?, resourceType: String, resourceTitle: String?, descr: String? = "") =
        logEvent(from, resourceId, resourceType, resourceTitle, descr)

    @JvmStatic
    @JvmOverloads
    fun logClick(from: String, resourceId: Any?, resourceType: String, resourceTitle: String?, descr: String? = "") =
        logEvent(from, resourceId, resourceType, resourceTitle, descr)

    @JvmStatic
    @JvmOverloads
    fun logClickEvent(from: String, resourceId: Any?, resourceType: String, resourceTitle: String?, descr: String? = "") =
        logEvent(from, resourceId, resourceType, resourceTitle, descr)

    @JvmStatic
    @JvmOverloads
    fun onClickResource(from: String, resourceId: Any?, resourceType: String, resourceTitle: String?, descr: String? = "") =
        logEvent(from, resourceId, resourceType, resourceTitle, descr)

    @JvmStatic
    @JvmOverloads
    fun logResourceClick(from: String, resourceId: Any?, resourceType: String, resourceTitle: String?, descr: String? = "") =
        logEvent(from, resourceId, resourceType, resourceTitle, descr)

    @JvmStatic
    fun logLearningModuleTabClick(from: String, resourceId: Any?, resourceType: String, resourceTitle: String?) =
        logEvent(from, resourceId, resourceType, resourceTitle)
}
