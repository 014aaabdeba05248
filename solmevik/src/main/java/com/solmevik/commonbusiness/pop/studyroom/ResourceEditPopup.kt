/*
 * Wraps a small focusable PopupWindow of edit actions for a resource, placed near attachView. It
 * reports the chosen action through onActionListener as an Int code: 0 for move, 1 for delete and
 * 2 for rename. The constructor inflates the layout and wires the buttons at once. show places the
 * window and dims the host window to half alpha, and onDismiss restores it. Each button calls the
 * listener before dismissing, so the callback runs while the popup is still showing.
 */
package com.solmevik.commonbusiness.pop.studyroom

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import app.resources5.LayoutIds
import app.resources5.ViewIds
import com.solmevik.common.ktextends.dp

class ResourceEditPopup(
    private val mContext: Context,
    private val attachView: View,
    private val renameEnabled: Boolean
) : PopupWindow.OnDismissListener {
    var onActionListener: ((Int) -> Unit)? = null
    lateinit var container: View
    lateinit var mPopup: PopupWindow

    init {
        initView()
    }

    fun initView() {
        container = LayoutInflater.from(mContext).inflate(LayoutIds.studyroom_pop_resource_edit, null)
        // The window is fixed at 180dp by 50dp. The last argument makes it focusable, so it takes
        // key events such as back.
        mPopup = PopupWindow(
            container,
            180.dp,
            50.dp,
            true
        )
        mPopup.contentView = container
        mPopup.isOutsideTouchable = true
        mPopup.setOnDismissListener(this)
        // The rename row and its divider are set visible only when renameEnabled is true.
        // Otherwise they keep the visibility they were inflated with.
        if (renameEnabled) {
            // 重命名
            val tvRename = container.findViewById<TextView>(ViewIds.tvRename)
            tvRename.setOnClickListener {
                onActionListener?.invoke(2)
                mPopup.dismiss()
            }
            container.findViewById<View>(ViewIds.divider3).visibility = View.VISIBLE
            tvRename.visibility = View.VISIBLE
        }
        val tvMove = container.findViewById<TextView>(ViewIds.tvMove)
        tvMove.setOnClickListener {
            onActionListener?.invoke(0)
            mPopup.dismiss()
        }
        val tvDelete = container.findViewById<TextView>(ViewIds.tvDelete)
        tvDelete.setOnClickListener {
            onActionListener?.invoke(1)
            mPopup.dismiss()
        }
    }


    companion object

    /**
     * 设置窗口透明度
     */
    fun setWindowAlpha(alpha: Float) {
        // mContext must be an Activity here, or the cast throws ClassCastException when show or
        // onDismiss runs.
        val lp = (mContext as Activity).window.attributes
        lp.alpha = alpha
        (mContext as Activity).window.attributes = lp
    }

    fun show() {
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val measuredHeight = container.measuredHeight
        val measuredWidth = container.measuredWidth
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val anchorLoc = IntArray(2)
        attachView.getLocationOnScreen(anchorLoc)
        setWindowAlpha(0.5f)
        // x is the anchor's right edge minus a quarter of the measured content width and 10dp, and
        // y is the anchor's vertical middle. For example, an anchor at (100, 500) that is 200 by
        // 80 px, with a measured width of 400 px and 10dp = 30 px, gives x = 100 + 200 − 100 − 30
        // = 170 and y = 500 + 40 = 540.
        mPopup.showAtLocation(
            attachView,
            Gravity.NO_GRAVITY,
            anchorLoc[0] + attachView.width - measuredWidth / 4 - 10.dp,
            anchorLoc[1] + attachView.height / 2
        )
    }

    override fun onDismiss() {
        setWindowAlpha(1F)
    }
}
