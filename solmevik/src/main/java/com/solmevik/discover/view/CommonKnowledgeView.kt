/*
 * Shows one knowledge-map card. setData copies a MapInformationListVO into property setters, and
 * each setter pushes its value into the inflated layout. setData then keeps the object, so a click
 * on the inner area can log an event and open that item's detail page. The click handler only acts
 * after setData has run at least once.
 */
package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.CommonKnowledgeBinding
import com.bumptech.glide.Glide
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.pelrerel.MapInformationListVO
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

class CommonKnowledgeView @JvmOverloads constructor(var mContext:Context, var attributeSet: AttributeSet? = null, var defaultInt:Int = 0):FrameLayout(mContext,attributeSet,defaultInt) {
    /**
     * Inflates the layout with this view as parent and attaches it at once, so every setter can
     * use binding from construction on.
     */
    val binding = CommonKnowledgeBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * Pixels per dp. The corner radii below multiply by it, so 8dp becomes 16px at a density of 2.
     */
    val r = resources.displayMetrics.density

    lateinit var bean: MapInformationListVO

    /**
     * bean is assigned last, after every text and the image are set, and the click guard in init
     * ignores taps until then. Counts are shown as their plain toString values, so a stageSumNum
     * of 5 displays as "5".
     */
    fun setData(it: MapInformationListVO) {
        title = it.name
        dec = it.mapDescription
        img = it.overPhotoUrl
        period = it.stageSumNum.toString()
        resource = it.resourceSumNum.toString()
        finish = it.participateNum.toString()
        bean = it
    }

    var title = ""
        set(value) {
            binding.tvTitle.text = value
            field = value
        }

    var dec = ""
        set(value) {
            binding.tvDec.text = value
            field = value
        }

    // The setter only loads the image; the stored value is left unchanged
    var img = ""
        set(value) {
            // The corner radii are given in the order top-left, top-right, bottom-right,
            // bottom-left, so only the top-right and bottom-left corners are rounded.
            Glide.with(this@CommonKnowledgeView)
                .load(value)
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(0f,8f * r, 0f,8f * r)
                )
                .into(binding.tvImg)
        }

    var period = ""
        set(value) {
            binding.tvPeriod.text = value
            field = value
        }

    var resource = ""
        set(value) {
            binding.tvResource.text = value
            field = value
        }

    var finish = ""
        set(value) {
            binding.tvFinish.text = value
            field = value
        }

    // The setter only applies the background; the stored value is left unchanged
    var bg = 0
        set(value) {
            binding.tvInner.setBackgroundResource(value)
        }

    init {
        binding.tvInner.setOnClickListener {
            //打开详情
            if (::bean.isInitialized) {
                // The event is logged with the bean's id before navigation starts.
                CommonViewModel().addEQLogEvent(
                    "click",
                    "jinjiemap_home_open_detail",
                    bean.id.toString()
                )
                ResourceNavigator.openDetail(bean)
            }
        }
    }
}
