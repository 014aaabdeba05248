/*
 * Callbacks for a drawable being attached, detached (possibly null) or changed. Each method has an
 * empty default, so implementers override only the ones they need.
 */
package drawable

import android.graphics.drawable.Drawable

interface DrawableCallback {

    fun onDrawableAttached(drawable: Drawable) {}
    fun onDrawableDetached(drawable: Drawable?) {}
    fun onDrawableChanged(drawable: Drawable) {}
}
