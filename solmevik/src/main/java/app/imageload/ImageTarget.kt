/*
 * A DrawableCallback that also offers an optional placeholder, which RequestLauncher uses as the
 * drawable the crossfade starts from.
 */
package app.imageload

import android.graphics.drawable.Drawable
import drawable.DrawableCallback

interface ImageTarget : DrawableCallback {
  val placeholder: Drawable?
}
