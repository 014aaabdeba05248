/*
 * Shows a full-screen popup over an Activity with a certificate image loaded from imgUrl by Glide
 * and a button that closes it. All setup happens at construction: init calls initPopup, which
 * inflates the layout and configures the window, then calls loadImage, initData and
 * bindCloseListener in that order. closeButton is looked up inside loadImage, so bindCloseListener
 * only finds a button after loadImage has run. Closing by the button, an outside touch or back
 * goes through onDismiss, which sets the host Activity's window alpha back to 1.
 */
package com.solmevik.commonbusiness.pop.studyroom

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import com.solmevik.commonbusiness.R
import app.resources5.LayoutIds
import app.resources5.ViewIds
import com.bumptech.glide.Glide

class CertificationImagePopup(
    private val mContext: Activity,
    private val imgUrl: String
) : PopupWindow(mContext), PopupWindow.OnDismissListener {
    private var inflater: LayoutInflater? = null
    private var rootView: View? = null
    private var closeButton: ImageView? = null

    /**
     * 初始化弹窗
     */
    init {
        // 初始化弹窗
        initPopup()
    }


    /**
     * 设置窗口透明度
     */
    fun setWindowAlpha(context: Activity, alpha: Float) {
        // This changes the host Activity's window attributes, not the popup's. FLAG_DIM_BEHIND is
        // added on every call, including the reset to 1f.
        val lp = context.window.attributes
        lp.alpha = alpha
        context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        context.window.attributes = lp
    }

    // 数据初始化
    fun initData() {

    }

    // 绑定点击关闭事件
    fun bindCloseListener() {
        closeButton?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 初始化弹窗
     */
    fun initPopup() {
        // 初始化布局
        inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // 加载弹窗布局文件
        rootView = inflater!!.inflate(LayoutIds.studyroom_pop_certification, null)
        // 弹窗布局
        contentView = rootView
        // 弹窗宽度
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // 弹窗高度
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // 背景
        setBackgroundDrawable(ColorDrawable())
        // 点击外面可消失
        isOutsideTouchable = true
        // 设置消失监听
        setOnDismissListener(this)
        // 获取焦点 touch响应
        isFocusable = true
        isTouchable = true

        // 加载图片
        loadImage()

        // 初始化数据
        initData()

        // 点击关闭
        bindCloseListener()
    }

    fun loadImage() {
        // 证书图片
        val imgCertification = rootView?.findViewById<ImageView>(ViewIds.img_certification)

        // 关闭按钮
        closeButton = rootView?.findViewById(ViewIds.imgbt_certificate_close)

        // The same drawable is shown while loading and on failure, so a bad URL leaves the loading
        // image in place.
        imgCertification?.apply {
            Glide.with(mContext)
                .load(imgUrl)
                .placeholder(R.mipmap.studyroom_bg_certification_loading)
                .error(R.mipmap.studyroom_bg_certification_loading)
                .into(this)
        }
    }


    //弹窗消失监听事件
    override fun onDismiss() {
        setWindowAlpha(mContext, 1f)
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
    }

}
