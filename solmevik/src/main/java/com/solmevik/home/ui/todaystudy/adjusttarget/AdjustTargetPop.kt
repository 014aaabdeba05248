/*
 * Holds one target and a working count that the buttons change, and writes the count back only on
 * confirm. Call setTargetDetial and setOnConfirm before the popup is shown, because onCreate reads
 * the title and count only once.
 */
package com.solmevik.home.ui.todaystudy.adjusttarget

import android.content.Context
import android.widget.TextView
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.R
import com.solmevik.home.model.todaystudy.TargetDetial

/**
 * Changes one target's daily count: minus and plus step it (never below 1), confirm writes it into
 * the target, hands the target to the confirm callback and closes.
 */
class AdjustTargetPop(context: Context) : CenterPopupView(context) {

    /**
     * On confirm this same object gets the new count, so any list that holds it sees the change.
     */
    private var detial: TargetDetial? = null
    private var onConfirm: ((TargetDetial) -> Unit)? = null
    private var count = 1

    fun setTargetDetial(detial: TargetDetial) {
        this.detial = detial
        // A stored count of 0 starts the popup at 1, while 5 starts it at 5.
        count = maxOf(detial.resource_num, 1)
    }

    fun setOnConfirm(listener: (TargetDetial) -> Unit) {
        onConfirm = listener
    }

    override fun getImplLayoutId(): Int = LayoutIds.home_dialog_target_adjust

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(ResourceIds.tvTargetTitle).text = detial?.colum_name
        val num = findViewById<TextView>(ResourceIds.tvTargetNum)
        num.text = count.toString()
        findViewById<TextView>(R.id.btTargetMinus).setOnClickListener {
            // At 1, minus keeps the count at 1.
            count = maxOf(count - 1, 1)
            num.text = count.toString()
        }
        findViewById<TextView>(R.id.btTargetPlus).setOnClickListener {
            num.text = (++count).toString()
        }
        findViewById<TextView>(ResourceIds.btAdjust).setOnClickListener {
            detial?.let {
                it.resource_num = count
                onConfirm?.invoke(it)
            }
            // The popup closes even with no target set, and then the callback is not called.
            dismiss()
        }
    }
}
