/*
 * Builds a bottom share sheet. Three constructor flags set which items are visible, and each click
 * is passed to onItemClick as an integer tag before the sheet closes. onCreate looks up the item
 * views and shows middleImage in ivMiddle when it is set. It then applies the flags and registers
 * the sheet as the click listener of each item. Last, it starts PermissionApplyActivity with
 * PermissionDeniedHandler when ImagePicker reports no storage permission. onClick maps a view id
 * to its tag and then always calls dismiss().
 */
package com.solmevik.commonbusiness.pop

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.audio.player.PlayerControl
import com.lxj.xpopup.core.BottomPopupView
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.PermissionApplyActivity
import com.solmevik.commonbusiness.utils.ImagePicker
import app.resources5.LayoutIds
import app.resources5.ViewIds

/**
 * Bottom share sheet. Each clicked item reports a fixed tag to onItemClick: 0 tvShareWX, 1
 * tvShareWxCircle, 2 tvShareSchoolCircle, 3 tvKcardJubaoCircle, 4 tvKcardZhiNanCircle.
 */
open class CommonBottomSharePop1 @JvmOverloads constructor(
    var mContext: Context,
    var onItemClick: ((tag: Int) -> Unit)? = null,
    var hideSchoolItem: Boolean = true,
    var onlySchoolShow: Boolean = false,
    var jubao: Boolean = false
) :
    BottomPopupView(mContext), View.OnClickListener {

    //0: 微信好友; 1:朋友圈; 2:校园; 3:小卡片举报
    var llShareWx: View? = null
    var llShareWxCircle: View? = null
    var llShareSchool: View? = null


    var ivMiddle: ImageView? = null
    /**
     * Read only in onCreate, so it must be assigned before the popup is created for the image to
     * show.
     */
    var middleImage: Bitmap?=null


    var lltvKcardJubaoCircle: View? = null
    var lltvKcardZhiNanCircle: View? = null


    override fun onCreate() {
        super.onCreate()
        // These ids come from the layout returned by getImplLayoutId. An id that is not in that
        // layout leaves its field null, and every later ?. call skips that view.
        llShareWx = findViewById(ViewIds.tvShareWX)
        llShareWxCircle = findViewById(ViewIds.tvShareWxCircle)
        llShareSchool = findViewById(ViewIds.tvShareSchoolCircle)
        ivMiddle = findViewById(ViewIds.ivMiddle)


        lltvKcardJubaoCircle = findViewById(ViewIds.tvKcardJubaoCircle)
        lltvKcardZhiNanCircle = findViewById(ViewIds.tvKcardZhiNanCircle)


        /**
         * 展示卡片分享图片
         */
        middleImage?.let {
            ivMiddle?.setImageBitmap(it)
        }

        // When hideSchoolItem is true nothing here hides the school item, so it keeps the
        // visibility set in the layout unless onlySchoolShow is true.
        if (!hideSchoolItem) {
            llShareSchool?.visibility = View.VISIBLE
        }
        // This runs after the hideSchoolItem check, so onlySchoolShow shows the school item even
        // when hideSchoolItem is true.
        if (onlySchoolShow) {
            llShareWx?.visibility = View.GONE
            llShareWxCircle?.visibility = View.GONE
            llShareSchool?.visibility = View.VISIBLE
        }
        // Both branches set visibility, so the jubao items never keep the layout's own default.
        if(jubao){
            lltvKcardJubaoCircle?.visibility = View.VISIBLE
            lltvKcardZhiNanCircle?.visibility = View.VISIBLE
        }else{
            lltvKcardJubaoCircle?.visibility = View.GONE
            lltvKcardZhiNanCircle?.visibility = View.GONE
        }


        // All five items share this one listener, so onClick tells them apart only by view id.
        llShareWx?.setOnClickListener(this)
        llShareWxCircle?.setOnClickListener(this)
        llShareSchool?.setOnClickListener(this)

        lltvKcardJubaoCircle?.setOnClickListener(this)
        lltvKcardZhiNanCircle?.setOnClickListener(this)



        // Storage permission is requested each time the sheet is created without it. An empty
        // permission list starts nothing.
        val imagePicker = ImagePicker
        if (!imagePicker.hasStoragePermission(mContext)) { //无权限申请
            val permissions = imagePicker.storagePermissions()
            if (permissions.isNotEmpty()) {
                // Runs only when storage permission is missing and ImagePicker lists at least one
                // permission to ask for. PermissionDeniedHandler is handed over with request code
                // 0.
                PermissionApplyActivity.start(
                    mContext,
                    permissions,
                    0,
                    PermissionDeniedHandler()
                )
            }
        }
    }

    /**
     * Adds nothing beyond the base onDismiss.
     */
    override fun onDismiss() {
        super.onDismiss()
    }


    override fun getImplLayoutId(): Int = LayoutIds.common_dialog_share_bottom

    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.tvShareWX -> {
                onItemClick?.invoke(0)
            }
            ViewIds.tvShareWxCircle -> {
                onItemClick?.invoke(1)
            }
            ViewIds.tvShareSchoolCircle -> {
                onItemClick?.invoke(2)
            }
            ViewIds.tvKcardJubaoCircle -> {
                onItemClick?.invoke(3)
            }
            ViewIds.tvKcardZhiNanCircle -> {
                onItemClick?.invoke(4)
            }

        }
        // Reached after every click, whatever the id.
        dismiss()
    }

    /**
     * 权限申请被拒绝的拦截处理
     */
    class PermissionDeniedHandler :
        PlayerControl {
        /**
         * stop and play show the same toast text, while pause does nothing.
         */
        override fun stop() {
            showToast("用户已拒绝授权，请前往系统设置打开授权")
        }

        override fun pause() {

        }

        override fun play() {
            showToast("用户已拒绝授权，请前往系统设置打开授权")
        }
    }


     /**
      * onCreate sets visibility with View.GONE directly and does not use this constant.
      */
     companion object SharePopCompanion{
         /**
          * Same value as View.GONE.
          */
         const val GONE = 8
     }



}
