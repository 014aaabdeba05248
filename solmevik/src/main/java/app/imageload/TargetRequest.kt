/*
 * Passes a Coil result's drawable straight to its target with no crossfade: attached on success,
 * detached on error. Its factory is the one ImageRequest exposes as DEFAULT.
 */
package app.imageload

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

internal class TargetRequest(
    private val target: ImageTarget,
    private val request: ImageResult,
) : ImageRequest {

  override fun execute() {
    if (request is SuccessResult) {
      target.onDrawableAttached(request.drawable)
    } else if(request is ErrorResult) {
      target.onDrawableDetached(request.drawable)
    }
  }
  /** A factory that creates a [TargetRequest] for the given target and result. */
  class TargetRequestFactory : ImageRequest.ImageRequestFactory {

    override fun create(target: ImageTarget, request: ImageResult): ImageRequest {
      return TargetRequest(target, request)
    }

    /**
     * The factory holds no state, so every instance compares equal and shares one hash code.
     */
    override fun equals(other: Any?) = other is TargetRequestFactory
    override fun hashCode() = javaClass.hashCode()
  }
}
