/*
 * Shows a full-screen, focusable popup with an enlarged image of the current medal and dims the
 * host activity's window while it is open. Each call to show inflates fresh views, fills them from
 * medal and wires the click handlers. It then creates the PopupWindow on first use, or swaps in
 * the new content on later calls. Obtained medals show the after image, the share button and the
 * obtain time; other medals show the before image with those two hidden. Tapping the root closes
 * the popup, share hands the medal to confirmListener, and the look button routes to a knowledge
 * screen. Every dismissal restores full window opacity in onDismiss.
 */
package com.solmevik.studyroom.ui.pop

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.solmevik.common.ktextends.setHidden
import com.solmevik.common.ktextends.setVisible
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StringIds
import com.solmevik.studyroom.StudyroomDrawable
import com.solmevik.studyroom.model.MedalDataBean
import app.util.TextFormatter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The layout is inflated with a null root in initViews; the PopupWindow becomes its parent.
 */
@SuppressLint("InflateParams")
class MedalPopup(
    val context: Context,
    val anchorView: View
) : PopupWindow.OnDismissListener {

    /**
     * These views are assigned in initViews, so bindData and bindListeners must run after it,
     * which is the order show uses.
     */
    private lateinit var rootLayout: RelativeLayout
    private lateinit var popupWindow: PopupWindow
    private lateinit var ivMedalContent: ImageView
    private lateinit var titleView: TextView
    private lateinit var timeView: TextView
    private lateinit var shareView: TextView
    private lateinit var lookView: TextView

    /**
     * Set this before show; if it is null, bindData leaves the layout's defaults and
     * confirmListener receives null.
     */
    var medal: MedalDataBean? = null

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        rootLayout = inflater.inflate(LayoutIds.studyroom_my_pop_show_big_medal, null) as RelativeLayout
        ivMedalContent = rootLayout.findViewById(ResourceIds.iv_medal_big)
        titleView = rootLayout.findViewById(ResourceIds.tv_medal_big)
        timeView = rootLayout.findViewById(ResourceIds.tv_medal_time_big)
        shareView = rootLayout.findViewById(ResourceIds.tv_medal_share_big)
        lookView=rootLayout.findViewById(ResourceIds.tvLookMicroKnowShareBig)
    }

    private fun bindData() {
        medal?.let {
            // Only the exact string "1" counts as obtained; any other value, including null, takes
            // the not-obtained branch.
            if (it.is_obtain == "1") {
                Glide.with(context)
                    .load(it.after_img)
                    .placeholder(StudyroomDrawable.studyroom_ic_medal_loading)
                    .error(StudyroomDrawable.studyroom_ic_medal_loading)
                    .into(ivMedalContent)
                shareView?.setVisible(true)
                timeView?.let {view->
                    if (it.medal_time?.equals(0L) == false) {
                        view.setVisible(true)
                        view.text = String.format(
                            context.resources.getString(StringIds.medal_time_get),
                            TextFormatter.formatDate(it.medal_time))
                    } else{
                        view.setVisible(false)

                    }
                }
            } else {
                Glide.with(context)
                    .load(it.before_img)
                    .placeholder(StudyroomDrawable.studyroom_ic_medal_loading)
                    .error(StudyroomDrawable.studyroom_ic_medal_loading)
                    .into(ivMedalContent)
                shareView.setHidden(true)
                timeView.setHidden(true)
            }
            titleView.text = it.title
            // Only resource_type 40 shows the button that opens the medal's linked resource.
            if (it.resource_type == 40){
                lookView.visibility=View.VISIBLE
            }else{
                lookView.visibility=View.GONE
            }
        }
    }

    private fun bindListeners() {
        // The root fills the screen, so a tap that no clickable child consumes closes the popup.
        rootLayout.setOnClickListener(::onCloseClicked)
        shareView.setOnClickListener(::onConfirmClicked)
        lookView.setOnClickListener(::onLookClicked)
    }

    /**
     * Receives medal, which may be null, just before the popup is dismissed.
     */
    var confirmListener: ((MedalDataBean?) -> Unit)? = null
    private fun onConfirmClicked(view: View) {
        confirmListener?.invoke(medal)
        //这里禁用按钮 下一次显示时会重新加载布局
        shareView.isEnabled=false
        popupWindow.dismiss()
    }

    private fun onCloseClicked(view: View) {
        popupWindow.dismiss()
    }
    private fun onLookClicked(view: View){
        // The medal's resource_id, or null when there is no medal, goes out as params_resource_id.
        ARouter.getInstance().build("/knowledge/knowledgeMainActivity")
            .withString("params_resource_id",medal?.resource_id)
            .navigation()
        popupWindow.dismiss()
    }


    private fun createPopup() {
        // Focusable set to true lets the popup take the back key; the backdrop is transparent, so
        // the dimming comes only from the window alpha.
        popupWindow = PopupWindow(rootLayout,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupWindow.contentView = rootLayout
        popupWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        popupWindow.isOutsideTouchable = true
        popupWindow.setOnDismissListener(this)
    }

    private fun setWindowAlpha(alpha: Float) {
        // Precondition: context must be an Activity, or this cast throws ClassCastException.
        val lp = (context as Activity).window.attributes
        lp.alpha = alpha
        (context as Activity).window.attributes = lp
    }

    fun show() {
        initViews()
        bindData()
        bindListeners()

        if (!::popupWindow.isInitialized)
            createPopup()
        else
            popupWindow.contentView = rootLayout

        // Halves the activity's opacity before showing; onDismiss sets it back to 1.
        setWindowAlpha(0.5F)
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0)
    }


    /**
     * Runs on every dismissal path: close, share, look, an outside touch or back.
     */
    override fun onDismiss() {
        setWindowAlpha(1F)
    }

}
