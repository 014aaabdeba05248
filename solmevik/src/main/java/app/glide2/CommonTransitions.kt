package app.glide2

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * The Glide options that the app's cover images share: a cross-fade on load (under each name the
 * callers use), a centre crop as transformation, and request options that apply it.
 */
object CommonTransitions {
    @JvmField val crossFade: DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
    @JvmField val fade: DrawableTransitionOptions = crossFade
    @JvmField val defaultTransition: DrawableTransitionOptions = crossFade
    @JvmField val DEFAULT_TRANSITION: DrawableTransitionOptions = crossFade

    @JvmField val DEFAULT: Transformation<Bitmap> = CenterCrop()
    @JvmField val defaultTransform: Transformation<Bitmap> = DEFAULT
    @JvmField val coverTransformation: Transformation<Bitmap> = DEFAULT

    @JvmField val defaultOption: RequestOptions = RequestOptions().transform(DEFAULT)
    @JvmField val coverImageOption: RequestOptions = defaultOption
}
