/*
 * Displays a centered medal popup: on creation it binds the common_medal layout, fetches the image
 * at imageUrl as a bitmap through Glide, and plays a two-stage animation. The scale animation on
 * the content image runs first, and when it ends the light image is made visible and the fade
 * animation starts on it. Tapping the medal layout dismisses the popup, and the onDismiss callback
 * runs after the popup's own dismiss handling. The binding is set in onCreate, so neither
 * animation method may be called before then.
 */
package com.solmevik.commonbusiness.pop.lorrovio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.commonbusiness.R
import app.binding.misc.MedalBinding

class MedalPop(
    context: Context,
    var imageUrl: String? = "",
    var onDismiss: (() -> Unit)? = null
) : CenterPopupView(context) {


    private lateinit var inflater: MedalBinding

    override fun getImplLayoutId(): Int = R.layout.common_medal

    private fun loadImage() {
        // The request is tied to this view's lifecycle, and the scale animation starts right after
        // it is issued, so the bitmap may arrive while the animation is already running.
        Glide.with(this)
            .asBitmap().load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    inflater.ivMedalContent.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        startScaleAnimation()
    }

    private fun bindClicks() {
        inflater.medalLayout.setOnClickListener { dismiss() }
    }

    override fun onCreate() {
        super.onCreate()
        // The binding must be created first because loadImage and bindClicks both touch its views.
        inflater = MedalBinding.bind(popupImplView)
        loadImage()
        bindClicks()
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismiss?.invoke()
    }

    fun fadeOut() {
        val anim = AnimationUtils.loadAnimation(context, R.anim.common_set_animation_image)
        anim.setInterpolator(LinearInterpolator())
        //用于设置动画在结束后是否仍保留最后一帧画面
        anim.setFillAfter(true)
        inflater.ivMedalLight.startAnimation(anim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                inflater.ivMedalLight.clearAnimation()
                inflater.ivMedalLight.invalidate()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    fun startScaleAnimation() {
        inflater.ivMedalContent.visibility = View.VISIBLE
        //载入动画效果
        val anim = AnimationUtils.loadAnimation(context, R.anim.common_set_scale_animation)
        //用于设置动画在结束后是否仍保留最后一帧画面
        anim.setFillAfter(true)
        // setAnimation schedules the animation for the view's next draw instead of starting it
        // immediately, as startAnimation does.
        inflater.ivMedalContent.setAnimation(anim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // Clearing and invalidating drops the kept final frame so the content image draws
            // untransformed, and then the light stage begins.
            override fun onAnimationEnd(animation: Animation) {
                inflater.ivMedalContent.clearAnimation()
                inflater.ivMedalContent.invalidate()
                inflater.ivMedalLight.visibility = View.VISIBLE
                fadeOut()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }
}
