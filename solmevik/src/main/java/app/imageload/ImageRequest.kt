/*
 * Declares a one-shot step that delivers an image result, plus the factory that builds it from a
 * target and a Coil result; DEFAULT builds a TargetRequest.
 */
package app.imageload

import coil.request.ImageResult

interface ImageRequest {
  fun execute()
  fun interface ImageRequestFactory {

    fun create(target: ImageTarget, request: ImageResult): ImageRequest

    companion object {
      @JvmField val DEFAULT: ImageRequestFactory = TargetRequest.TargetRequestFactory()
    }
  }
  
}
