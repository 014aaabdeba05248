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
    val b = request
    // The fifth argument is true unless the result is a SuccessResult whose d() returns true.
    val b_ = CrossfadeDrawable(
      target.placeholder,
      b.drawable,
      b.request.scale,
      size,
      b !is SuccessResult || !b.isPlaceholderCached,
      crossfade
    )
    // Results that are neither success nor error reach neither callback.
    if (b is SuccessResult) {
      target.onDrawableAttached(b_)
    } else if (b is ErrorResult) {
      target.onDrawableDetached(b_)
    }
  }
}
