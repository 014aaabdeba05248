/*
 * Shows a centered popup that confirms a post or comment was submitted, and dims the host activity
 * while the popup is open. showPopup inflates the layout and fills in its texts, hooks up the
 * close text and builds the PopupWindow on the first call only. It then lowers the window alpha to
 * 0.5 and shows the popup at the anchor. Any dismissal reaches onDismiss, which sets the alpha
 * back to 1. The context must be an Activity because setWindowAlpha casts it.
 */
package com.solmevik.lorrovio.window

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.res2.ColorRes
import app.res2.LayoutResources
import app.res2.ViewIds

/**
 * 动态/评论提交成功弹层
 */
class CommentSuccessPopup @JvmOverloads constructor(
    private val context: Context,
    private val anchor: View,
    private val pendingReview: Boolean = false
) : PopupWindow.OnDismissListener {
    /**
     * Created lazily by createPopup during the first showPopup and reused on later calls;
     * contentView and closeText are replaced on every inflateContent.
     */
    private var popup: PopupWindow? = null
    private var contentView: View? = null
    private var closeText: TextView? = null


    fun initViews(){

    }

    fun bindCloseListener(){
        closeText?.setOnClickListener { onCloseClick(it) }
    }
    private fun onCloseClick(view: View){
        popup?.dismiss()
    }

    fun createPopup(){
        // -2 is WRAP_CONTENT for both width and height, so the popup sizes itself to the inflated
        // layout.
        popup = PopupWindow(contentView, -2, -2, true)
        popup?.setContentView(contentView)
        // A color value of 0 is fully transparent, so only the layout's own background is drawn.
        popup?.setBackgroundDrawable(
            ColorDrawable(0)
        )
        popup?.isFocusable = false
        popup?.isOutsideTouchable = false
        // Registering this class here means every dismissal, not just the close text, restores the
        // window alpha.
        popup?.setOnDismissListener(this)
    }
    @SuppressLint("InflateParams")
    fun  inflateContent(){
        val inflater = LayoutInflater.from(context)
        contentView =  inflater.inflate(LayoutResources.common_pop_dynamic_publish_suc, null)
        closeText = contentView?.findViewById<View>(ViewIds.tv_shut) as TextView
        val successText = contentView?.findViewById<View>(ViewIds.tvCommentSuccess) as TextView
        val commentTip = contentView?.findViewById<View>(ViewIds.tvCommentTip) as TextView
        // With pendingReview true the tip is a short centered line and the title reads 评论提交成功.
        // With it false, the tip gets a highlighted link phrase and the title reads 动态提交成功.
        if (pendingReview){
            commentTip.text = "请等待发起人审核"
            commentTip.gravity = Gravity.CENTER
        } else {
            val string = "请等待发起人审核，您可通过\"我的动态\"查看审核结果"
            val builder = SpannableString(string)
            // The span starts at the opening quote before 我的 and covers 6 characters, which is
            // "我的动态" including both quote marks. That whole quoted label is drawn in colorPrimary.
            builder.setSpan(
                ForegroundColorSpan(
                    androidx.core.content.ContextCompat.getColor(
                        context,
                        ColorRes.colorPrimary
                    )
                ),
                string.indexOf("\"我的", 0, false),
                string.indexOf("\"我的", 0, false) + 6,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            commentTip.text = builder
        }
        successText.text = "${if (pendingReview) "评论" else "动态"}提交成功"
    }
    fun setWindowAlpha(alpha: Float){
        // The attributes are changed and then assigned back, because the window only applies the
        // new alpha on reassignment. Any context that is not an Activity throws ClassCastException
        // here.
        val lp = (context as Activity).window.attributes
        lp.alpha = alpha
        context.window.attributes = lp
    }
    fun showPopup(){
        inflateContent()
        initViews()
        bindCloseListener()
        // The popup is built only once per instance, and later calls reuse the existing
        // PopupWindow.
        if (popup == null){
            createPopup()
        }
        // The background is dimmed before the popup appears and is restored only through
        // onDismiss.
        setWindowAlpha(0.5f)
        popup?.showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }

    override fun onDismiss() {
        setWindowAlpha(1f)
    }

}
