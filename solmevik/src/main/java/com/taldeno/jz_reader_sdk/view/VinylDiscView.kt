/*
 * Draws a vinyl-record style cover from stacked image layers: a round disc background, a round
 * cover image, a small round centre piece and a bottom shine line. The first three live in an
 * inner layer that callers can rotate, while the shine line is a direct child so it stays still.
 * Child sizes are recomputed from the shorter side whenever the size changes or the view is
 * attached with a known size. Cover images come from a URL fetched as bytes by InsecureImageLoader
 * and decoded by Glide, with a default drawable for empty input or failure.
 */
package com.taldeno.jz_reader_sdk.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.network.InsecureImageLoader
import kotlin.math.roundToInt

/**
 * 唱片样式封面视图。
 * 盘体、封面、光泽、中心圆片均为 [AppCompatImageView]；封面 URL 走 [InsecureImageLoader]，缺省 [R.drawable.ic_audio_music_pic]。
 */
class VinylDiscView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the background, cover and centre piece so they can be rotated together through
     * coverRotationView.
     */
    private val discLayer: FrameLayout
    private val bgView: AppCompatImageView
    private val coverView: AppCompatImageView
    private val shineView: AppCompatImageView
    private val centerView: AppCompatImageView

    init {
        // Clipping is off so children are not cut to this layer's bounds while it rotates.
        discLayer = FrameLayout(context).apply {
            clipChildren = false
            clipToPadding = false
        }

        // Each round layer clips to an oval outline built from its current width and height, so
        // the outline must be invalidated after any resize.
        bgView = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.ic_audio_play_bg)
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setOval(0, 0, view.width, view.height)
                }
            }
        }

        coverView = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.ic_audio_music_pic)
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setOval(0, 0, view.width, view.height)
                }
            }
        }

        shineView = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.ic_audio_music_line)
        }

        centerView = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.ic_audio_music_center)
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setOval(0, 0, view.width, view.height)
                }
            }
        }

        // Clipping is turned off here too, so the shine line and the rotating layer are not cut at
        // this view's edges.
        clipChildren = false
        clipToPadding = false

        bgView.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        discLayer.addView(bgView)

        coverView.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.CENTER
        }
        discLayer.addView(coverView)

        centerView.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.CENTER
        }
        discLayer.addView(centerView)

        discLayer.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        addView(discLayer)

        // The shine line is added after discLayer, so it draws on top and is not rotated with the
        // disc.
        shineView.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.START or Gravity.BOTTOM
        }
        addView(shineView)
    }

    /** 需旋转的盘体层（盘体 + 封面 + 中心圆片），不含底部高光线 */
    val coverRotationView: View get() = discLayer

    private fun applyChildLayout(w: Int, h: Int) {
        val side = minOf(w, h)
        // Nothing is sized before the view has a real width and height.
        if (side <= 0) return

        // 各子视图尺寸与边距均按较短边等比计算
        val coverDiameter = side * 0.6875f
        val centerDiameter = side * 0.1875f
        val lineWidth = side * 0.5f
        val lineHeight = side * 0.0625f
        val lineStartInset = side * 0.3515625f
        val lineBottomInset = side * 0.8203125f

        val coverW = coverDiameter.roundToInt()
        (coverView.layoutParams as? LayoutParams)?.apply {
            width = coverW
            height = coverW
            gravity = Gravity.CENTER
        } ?: run {
            coverView.layoutParams = LayoutParams(coverW, coverW).apply { gravity = Gravity.CENTER }
        }
        // Outlines read the view size, so they are rebuilt to keep the oval clip matching the new
        // diameter.
        coverView.invalidateOutline()
        bgView.invalidateOutline()

        val centerW = centerDiameter.roundToInt()
        (centerView.layoutParams as? LayoutParams)?.apply {
            width = centerW
            height = centerW
            gravity = Gravity.CENTER
        } ?: run {
            centerView.layoutParams = LayoutParams(centerW, centerW).apply { gravity = Gravity.CENTER }
        }
        centerView.invalidateOutline()

        (shineView.layoutParams as? LayoutParams)?.apply {
            width = lineWidth.roundToInt()
            height = lineHeight.roundToInt()
            gravity = Gravity.START or Gravity.BOTTOM
            setMargins(lineStartInset.roundToInt(), 0, 0, lineBottomInset.roundToInt())
        } ?: run {
            shineView.layoutParams = LayoutParams(lineWidth.roundToInt(), lineHeight.roundToInt()).apply {
                gravity = Gravity.START or Gravity.BOTTOM
                setMargins(lineStartInset.roundToInt(), 0, 0, lineBottomInset.roundToInt())
            }
        }
        // Edited params take effect only after a new layout pass.
        coverView.requestLayout()
        centerView.requestLayout()
        shineView.requestLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view attached again with a size already set gets no onSizeChanged call, so layout is
        // reapplied, posted to run after the current message.
        if (width > 0 && height > 0) {
            post { applyChildLayout(width, height) }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops any pending byte fetch and Glide request so a late result is not set on a detached
        // view.
        InsecureImageLoader.cancel(coverView)
        // Glide.with(this) can throw for some view states, so the application context is tried as
        // a fallback and any error is dropped.
        runCatching { Glide.with(this).clear(coverView) }.onFailure {
            runCatching { Glide.with(context.applicationContext).clear(coverView) }
        }
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyChildLayout(w, h)
    }

    /** `""` 或 `null`：静态默认封面；有 URL：异步拉取后 Glide 解码 */
    fun setCoverUrl(imageUrl: String?) {
        // Null and blank strings both become empty and take the default path.
        val url = imageUrl?.trim().orEmpty()
        if (url.isEmpty()) {
            InsecureImageLoader.cancel(coverView)
            runCatching { Glide.with(this).clear(coverView) }.onFailure {
                runCatching { Glide.with(context.applicationContext).clear(coverView) }
            }
            // The default is shown as the background with no image drawable.
            coverView.setImageDrawable(null)
            coverView.setBackgroundResource(R.drawable.ic_audio_music_pic)
            return
        }
        // Clears the background used by the empty path so the default does not draw twice under
        // the loaded image.
        coverView.background = null
        Glide.with(context.applicationContext).clear(coverView)
        coverView.setImageResource(R.drawable.ic_audio_music_pic)
        // The default image shows while the bytes load; Glide decodes them with the application
        // context, and a failed fetch restores the default image.
        InsecureImageLoader.load(
            url,
            coverView,
            onBytes = { bytes ->
                Glide.with(context.applicationContext)
                    .load(bytes)
                    .placeholder(R.drawable.ic_audio_music_pic)
                    .error(R.drawable.ic_audio_music_pic)
                    .into(coverView)
            },
            onFailure = {
                coverView.setImageResource(R.drawable.ic_audio_music_pic)
            },
        )
    }
}
