/*
 * Loads images into MoocImageView through Glide, from a URL string or a resource id, with an
 * optional circle crop or dp-sized rounded corners. Instance setters forward to the companion
 * loaders. Each loader builds the request and pins its size to the layout params when both are
 * positive. It then delivers into a CustomTarget kept in loadTarget, clearing the previous target
 * first so only the latest request can set the drawable. Only loadUrl applies a placeholder and
 * shows it while loading; the others keep the current image until the new one is ready.
 */
package com.solmevik.resource.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.solmevik.common.ktextends.dpToPx
import dimen.DimenUtil
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * des:项目中基础的 ImageView 控件
 */
class MoocImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Holds the last request target for this view so the next load can cancel it before starting.
     */
    private var loadTarget: CustomTarget<Drawable>? = null

    companion object{

        /**
         * 设置图片Url
         * 此方法是简单封装，其它情况实现方法自行填充
         */
        fun loadUrl(view: MoocImageView,
            imageUrl : String?,
            transform : Boolean,
            rounded : Int,
            placeHolder:Int?
        ) {
            // When transform is true the rounded value is ignored. When rounded is 0 or less,
            // neither CircleCrop nor RoundedCorners is applied.
            val options = Glide.with(view.context)
                .load(imageUrl)

            when {
                transform -> options.transform(CircleCrop())
                // The Int dp value is passed as a Float and the pixel result truncated by toInt,
                // so a fractional pixel count rounds down.
                rounded > 0 -> options.transform(RoundedCorners(
                    DimenUtil.dpToPx(rounded.toFloat()).toInt()))
            }

            placeHolder?.let { options.placeholder(it) }
             // MATCH_PARENT and WRAP_CONTENT are negative and a 0 size is excluded too, so in
             // those cases no override is set and the CustomTarget's own requested size applies.
             view.layoutParams?.takeIf { it.width > 0 && it.height > 0 }?.let {
                 options.override(it.width,it.height)
             }


            // On success the drawable is set directly and any background colour is cleared to
            // transparent. When the load is cleared, the view is reset to the placeholder.
            view.loadTarget?.let { Glide.with(view.context).clear(it) }
            // into returns the same target, which is stored here for the next call to clear.
            view.loadTarget = options.into(object : CustomTarget<Drawable>(){
                // CustomTarget's default does nothing at load start; here the placeholder replaces
                // the old image immediately.
                override fun onLoadStarted(placeholder: Drawable?) {
                    view.setImageDrawable(placeholder)
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.setImageDrawable(resource)
                    view.setBackgroundColor(Color.TRANSPARENT)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    view.setImageDrawable(placeholder)
                }
            })
        }


        /**
         * 设置图片 Resource
         */
        @JvmStatic
        fun setImageUrl(view: MoocImageView,
            imageRes: Int,
            transform: Boolean,
            rounded: Int
        ) {
            val options = Glide.with(view.context)
                .load(imageRes)
            when {
                transform -> options.transform(CircleCrop())
                // Unlike the URL loaders, the radius goes through the ktextends dpToPx on the Int
                // directly.
                rounded > 0 -> options.transform(RoundedCorners(
                    dpToPx(rounded)))
            }
            view.layoutParams?.takeIf { it.width > 0 && it.height > 0 }?.let {
                options.override(it.width,it.height)
            }


            view.loadTarget?.let { Glide.with(view.context).clear(it) }
            view.loadTarget = options.into(object : CustomTarget<Drawable>(){
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.setImageDrawable(resource)
                    view.setBackgroundColor(Color.TRANSPARENT)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    view.setImageDrawable(placeholder)
                }
            })
        }

        /**
         * 设置图片Url
         */
        @JvmStatic
        fun setImageUrl(view: MoocImageView,
            imageUrl : String?,
            transform : Boolean
        ) {
            // Delegates with rounded 0, so the result is either a circle crop or the image
            // untouched.
            setImageUrl(view, imageUrl, transform, 0)
        }



        /**
         * 设置图片Url
         */
        @JvmStatic
        fun setImageUrl(view: MoocImageView,
            imageUrl : String?,
            transform : Boolean,
            rounded : Int
        ) {
            val options = Glide.with(view.context)
                .load(imageUrl)

            when {
                transform -> options.transform(CircleCrop())
                rounded > 0 -> options.transform(RoundedCorners(
                    DimenUtil.dpToPx(rounded.toFloat()).toInt()))
            }

            view.layoutParams?.takeIf { it.width > 0 && it.height > 0 }?.let {
                options.override(it.width,it.height)
            }


            view.loadTarget?.let { Glide.with(view.context).clear(it) }
            view.loadTarget = options.into(object : CustomTarget<Drawable>(){
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.setImageDrawable(resource)
                    view.setBackgroundColor(Color.TRANSPARENT)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    view.setImageDrawable(placeholder)
                }
            })
        }
    }
    /**
     * 设置网络地址图片
     * @imageUrl 源地址
     **/
    fun setImageUrl(imageUrl : String = "",transform: Boolean=false,placeHolder: Int?=null) {
        // Passes 0 for rounded, so only the circle crop choice is offered here.
        loadUrl(this, imageUrl, transform, 0, placeHolder)
    }

    @JvmOverloads
    fun setImageUrl(imageUrl : String?, borderRadius: Int = 0,placeHolder : Int?=null) {
        // transform is fixed to false, so borderRadius alone decides the shape; @JvmOverloads
        // exposes Java variants without the trailing arguments.
        loadUrl(this, imageUrl, false, borderRadius, placeHolder)
    }

    fun setImageUrl(imageResource:Int=-1,borderRadius: Int=0){
        // Routes to the resource loader with no circle crop and no placeholder.
        Companion.setImageUrl(this, imageResource, false, borderRadius)
    }
}
