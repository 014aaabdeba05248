/*
 * Shows the points of one check-in as a single sum in a centered popup, closes on its confirm
 * button, and then runs the optional callback.
 */
package com.solmevik.my.pop

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.my.R
import com.solmevik.my.model.CheckInDataBean

/** The points a check-in gave (random, extra and special points together); onDismiss runs once it closes. */
class CheckInScorePop(
    context: Context,
    private val response: CheckInDataBean,
    private val onDismiss: (() -> Unit)? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.my_pop_checkin_score

    override fun onCreate() {
        super.onCreate()
        // For example, random 5, extra 2 and special 0 show as 7 through my_checkin_score.
        val score = response.random_score + response.extra_score + response.special_score
        popupImplView.findViewById<TextView>(R.id.tvScore).text =
            context.getString(R.string.my_checkin_score, score)
        popupImplView.findViewById<TextView>(R.id.tvConfirm).setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        // A null callback is skipped.
        onDismiss?.invoke()
    }
}
