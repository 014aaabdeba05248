/*
 * Pages through imageUrls in a ViewPager, creating one full-size PhotoView for each page.
 * instantiateItem picks a loader by the shape of each string: base64 data URIs are decoded
 * directly, strings ending in gif go through Glide as animated GIFs, and everything else is loaded
 * as a bitmap into ImageTarget. The PhotoView is also the page key, which is why destroyItem casts
 * it back to View and isViewFromObject compares by equality.
 */
package com.solmevik.commonbusiness.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.photoview.PhotoView
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.commonbusiness.R

/**
 * 图片查看的Adapter
 *
 */
class PhotoPagerAdapter(var imageUrls: ArrayList<String>) : PagerAdapter() {


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    @Override
    override fun getCount(): Int {
        return imageUrls.size
    }

    @Override
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photoView = PhotoView(container.context)
        val url = imageUrls[position]
        val context = container.context
        //initImage
        if (url.startsWith("data:image")) {
            // A data URI must contain a comma. The text after the first comma, up to any next
            // comma, is decoded, and a string with no comma throws IndexOutOfBoundsException.
            val bytes = Base64.decode(url.split(",")[1], Base64.DEFAULT)
            photoView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        } else if (url.endsWith("gif")) {
            Glide.with(context).asGif().load(url).into(photoView)
        } else {
            Glide.with(context).asBitmap().load(url)
                .placeholder(R.drawable.common_bg_cover_big_default)
                .into(ImageTarget(photoView))
        }
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return photoView
    }


    @Override
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }


    /**
     * The no-argument CustomTarget requests the image at its original size, and onResourceReady
     * passes the bitmap through runOnMainThread before setting it on the view.
     */
    class ImageTarget(private val photoView: PhotoView) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            runOnMainThread {
                photoView.setImageBitmap(resource)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }
}
