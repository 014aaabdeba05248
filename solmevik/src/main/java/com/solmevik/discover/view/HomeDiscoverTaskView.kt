/*
 * Shows a tappable task banner whose image URL comes from a TaskBean passed to setImg, and keeps
 * the whole view GONE until a non-empty URL arrives. A tap on the image opens
 * "/discover/DiscoverTestActivity" through the companion handler, whatever data was bound.
 */
package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.solmevik.discover.model.TaskBean
import app.resources4.DrawableIds2
import com.solmevik.discover.R
import app.resources4.ViewIds
import com.alibaba.android.arouter.launcher.ARouter

class HomeDiscoverTaskView @JvmOverloads constructor(
    var mContext: Context, var attributeSet: AttributeSet? = null, var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {

    var img_view: ImageView? = null


    init {
        LayoutInflater.from(mContext).inflate(R.layout.discover_view_task, this)
        img_view = findViewById(ViewIds.img_view)
        // The view is hidden from construction, so a banner that is never set takes no space in
        // the parent layout.
        visibility = View.GONE
        img_view?.setOnClickListener {
            onTaskClick(it)
        }
    }

    fun setImg(it: TaskBean) {
        if (it.task_entry_img.length > 0) {
            visibility = View.VISIBLE
            // Glide shows discover_bg_task while the URL loads; an empty URL takes the else
            // branch, so setImg with "" hides a banner that showed an earlier image.
            img_view?.let { it1 ->
                Glide.with(context).load(it.task_entry_img).placeholder(DrawableIds2.discover_bg_task)
                    .into(it1)
            }
        } else {
            visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun onTaskClick(view: View) {
            ARouter.getInstance().build("/discover/DiscoverTestActivity").navigation()
        }
    }

}
