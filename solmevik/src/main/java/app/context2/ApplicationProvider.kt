/*
 * Looks up the process's Application through hidden framework methods by reflection and caches it
 * in a singleton field. ActivityThread.currentApplication is tried first.
 * AppGlobals.getInitialApplication is tried only when the first call returns null. Reflective
 * failures are printed and leave the result null.
 */
package app.context2

import android.app.Application
import java.lang.reflect.InvocationTargetException

object ApplicationProvider {
    private var application: Application? = null

    /**
     * Returns the current [Application], looked up by reflection on first successful call and cached.
     */
    fun get(): Application? {
        // A null result is stored as null, so each later call repeats the lookup until one
        // succeeds.
        if (application == null) {
            var app: Application? = null
            try {
                var method = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentApplication")
                method.setAccessible(true)
                app = method.invoke(null) as Application?
                if (app == null) {
                    method = Class.forName("android.app.AppGlobals")
                        .getDeclaredMethod("getInitialApplication")
                    method.setAccessible(true)
                    app = method.invoke(null) as Application?
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            application = app
        }
        return application
    }
}
