/*
 * Shows a full-screen popup with an activity picture and a close button, whose images come from an
 * ActivityJoinBean set before show. Showing dims the host Activity's window to 0.3 alpha, and
 * every dismissal passes through onDismiss, which restores full opacity. Tapping the picture opens
 * the bean's resource and then dismisses, while tapping close only dismisses.
 */
package popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.solmevik.R
import app.resources4.ViewIds
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.discover.model.ActivityJoinBean
import com.solmevik.resource.widget.MoocImageView

/**
 * mContext must be an Activity, because setWindowAlpha casts it and throws otherwise. parent
 * serves only as the anchor for showAtLocation.
 */
class ActivityJoinPopup(private val mContext: Context, private val parent: View) :
    PopupWindow.OnDismissListener {

    private var contentLayout: RelativeLayout? = null
    private var pointImage: MoocImageView? = null  // 活动图片
    private var closeImage: MoocImageView? = null  // 关闭按钮

    private var popupWindow: PopupWindow? = null
    private var activityJoin: ActivityJoinBean? = null

    /**
     * initLayout must run first, because click binding and the PopupWindow both use the views it
     * inflates. Null views would leave the clicks unbound and the popup empty.
     */
    init {
        initLayout()
        initExtras()
        bindClickListeners()
        initPopupWindow()
    }

    protected fun initExtras() {}

    protected fun bindClickListeners() {
        pointImage?.setOnClickListener {
            onPointClick(it)
        }
        closeImage?.setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     * If no bean has been set, the tap only dismisses.
     */
    fun onPointClick(v: View) {
        activityJoin?.let {
            ResourceNavigator.openResource(it)
        }
        popupWindow?.dismiss()
    }

    fun onCloseClick(v: View) {
        popupWindow?.dismiss()
    }

    private fun initPopupWindow() {
        // The popup is focusable, so the back key dismisses it. The transparent background
        // drawable is what lets back and outside touches dismiss it on older platform versions.
        popupWindow = PopupWindow(contentLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true).apply {
            setContentView(contentLayout)
            setBackgroundDrawable(ColorDrawable(0x00000000))
            isOutsideTouchable = true
            setOnDismissListener(this@ActivityJoinPopup)
        }
    }

    @SuppressLint("InflateParams")
    private fun initLayout() {
        val layoutInflater = LayoutInflater.from(mContext)
        contentLayout = layoutInflater.inflate(R.layout.home_pop_act, null) as RelativeLayout?
        pointImage = contentLayout?.findViewById(ViewIds.act_point)
        closeImage = contentLayout?.findViewById(ViewIds.act_close)
    }

    /**
     * Runs for the picture tap, the close tap, the back key and outside touches alike, so the dim
     * applied in show is undone in every case.
     */
    override fun onDismiss() {
        setWindowAlpha(1f)
    }

    /**
     * 设置当前页面的透明度
     *
     * @param alpha 0.0-1.0  1.0的时候，为完全不透明
     */
    private fun setWindowAlpha(alpha: Float) {
        val window = (mContext as Activity).window
        val params = window.attributes
        params.alpha = alpha
        window.attributes = params
    }

    fun setActivityJoin(bean: ActivityJoinBean?) {
        activityJoin = bean
    }

    /**
     * A null bean or an empty URL leaves the layout's default image in place. The window is dimmed
     * on each show and restored only in onDismiss.
     */
    fun show() {
        if (popupWindow == null) {
            initPopupWindow()
        }
        activityJoin?.apply {
            if (!TextUtils.isEmpty(picture_frame)) {
                pointImage?.setImageUrl(picture_frame, 0)
            }
            if (!TextUtils.isEmpty(picture_close)) {
                closeImage?.setImageUrl(picture_close, 0)
            }
        }
        setWindowAlpha(0.3f)
        popupWindow?.showAtLocation(parent, Gravity.CENTER, 0, 0)
    }
}
