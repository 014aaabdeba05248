/*
 * Medal popup reached by its router path. onCreate inflates the binding, requests the medal image
 * named in the intent and makes a tap on the root close the screen. The image load and the
 * animations run independently of each other. When the scale-in animation ends, its listener
 * reveals the light view and starts the rotating light animation, so the two always play in that
 * order.
 */
package com.solmevik.lorrovio.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.binding4.ShowMedalBinding
import app.res2.AnimResources

@Route(path = "/studdyProject/ShowMedalActivity")
class ShowMedalActivity : Activity() {
    private lateinit var inflater: ShowMedalBinding
    /**
     * Null when the launching intent has no image URL extra; it is read only inside loadImage.
     */
    private var imageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化 ViewBinding
        inflater = ShowMedalBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        loadImage()
        setupListeners()
    }

    /**
     * 加载弹窗内容
     */
    private fun loadImage(){
        imageUrl = intent.getStringExtra("intent_image_url")
        // 使用Glide加载图片
        Glide.with(this)
            .asBitmap() // 明确指定加载Bitmap资源
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    inflater.medalContent.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // 加载被清除时无需处理
                }
            })

        // This starts without waiting for Glide, so the medal may scale in before its bitmap is
        // set.
        startScaleAnimation()
    }

    /**
     * 设置点击事件
     */
    private fun setupListeners() {
        // A tap anywhere on the root container finishes the activity, even while the animations
        // are playing.
        inflater.rootContainer.setOnClickListener { finish() }
    }

    private fun playMedalAnimation() {
        val rotateAnimation = AnimationUtils.loadAnimation(this, AnimResources.set_animation_image)
        // This replaces any interpolator from the resource, so the light rotates at a constant
        // speed.
        rotateAnimation.interpolator = LinearInterpolator()
        // The final frame's transformation is kept after the animation ends, until clearAnimation
        // is called.
        rotateAnimation.fillAfter = true
        // 获取放置光效的ImageView实例
        val imageView = inflater.medalLight
        // 执行旋转光效的动画
        imageView.startAnimation(rotateAnimation)

        // 为动画添加监听器，在动画结束后清除动画
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // 清除动画并刷新 ImageView
                imageView.clearAnimation()
                imageView.invalidate()
            }


            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    private fun startScaleAnimation() {
        inflater.medalContent.visibility = View.VISIBLE
        val scaleAnimation = AnimationUtils.loadAnimation(this, AnimResources.set_scale_animation)
        scaleAnimation.fillAfter = true
        // The animation is assigned rather than started with startAnimation; an animation set this
        // way begins when the view is next drawn.
        inflater.medalContent.animation = scaleAnimation

        // 为动画添加监听器，在动画结束后显示光效并播放光效动画
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // 清除动画并刷新 ImageView
                inflater.medalContent.clearAnimation()
                inflater.medalContent.invalidate()
                // The light view becomes visible only here, so it appears after the medal has
                // finished scaling.
                inflater.medalLight.visibility = View.VISIBLE
                // 动画结束后播放光效动画
                playMedalAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }
}
