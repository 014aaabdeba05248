/*
 * Delivers a Coil result to an ImageTarget inside a CrossfadeDrawable that goes from the target's
 * placeholder to the result's drawable. target and request are lateinit, so both must be set
 * before execute runs or it throws.
 */
package app.imageload

import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class RequestLauncher() : ImageRequest {
  lateinit var target: ImageTarget
  lateinit var request: ImageResult
  var size: Int = 0
  var crossfade: Boolean = false

  fun isCrossfade(): Boolean = crossfade

  override fun execute() {
    val result = request
    // The fifth argument is true unless the result is a SuccessResult whose placeholder was cached.
    val drawable = CrossfadeDrawable(
      target.placeholder,
      result.drawable,
      result.request.scale,
      size,
      result !is SuccessResult || !result.isPlaceholderCached,
      crossfade
    )
    // A success hands the crossfade to onDrawableAttached and an error hands it to
    // onDrawableDetached.
    if (result is SuccessResult) {
      target.onDrawableAttached(drawable)
    } else if (result is ErrorResult) {
      target.onDrawableDetached(drawable)
    }
  }
}
