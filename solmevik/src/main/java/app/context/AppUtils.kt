/*
 * Holds a process-wide Application reference, resolving it lazily by reflection when none has been
 * set, and converts between pixels and density-independent units using the system display density.
 */
package app.context

import android.app.Application
import android.content.res.Resources

import java.lang.reflect.InvocationTargetException

object AppUtils {
    @JvmField
    var application: Application? = null

    /** The object itself, under the name its callers use (`AppUtils.instance.dp2px(..)`). */
    val instance: AppUtils get() = this

    // Reads the running Application through hidden framework classes, falling back to AppGlobals.
    fun findApplication(): Application? {
        // A value assigned directly to the field, or cached by an earlier successful lookup, skips
        // the reflective calls.
        var application = this.application
        if (application != null) return application
        try {
            var clazz: Class<*> = Class.forName("android.app.ActivityThread")
            var method = clazz.getDeclaredMethod("currentApplication")
            method.isAccessible = true
            // The static method is invoked with a null receiver; the safe cast turns a
            // non-Application result into null rather than throwing.
            application = method.invoke(null) as? Application
            this.application = application
            if (application != null) return application
            clazz = Class.forName("android.app.AppGlobals")
            method = clazz.getDeclaredMethod("getInitialApplication")
            method.isAccessible = true
            application = method.invoke(null) as? Application
            this.application = application
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        // The listed reflection failures are printed and swallowed, so the caller gets whatever
        // was cached, possibly null; other exception types still propagate.
        return this.application
    }

    fun px2dp(pxValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to nearest: 30px at density 2.0
        // gives 15.5 → 15, while 31px gives 16.0 → 16.
        return (pxValue / scale + 0.5f).toInt()
    }

    fun dp2px(dpValue: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // The density comes from the system Resources, not from any context's configuration; 10dp
        // at density 2.75 gives 27.5 + 0.5 → 28.
        return (dpValue * scale + 0.5).toInt()
    }
}
