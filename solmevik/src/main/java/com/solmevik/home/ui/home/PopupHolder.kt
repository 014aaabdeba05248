package com.solmevik.home.ui.home

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.solmevik.commonbusiness.model.lorrovio.StudyPlan
import com.solmevik.commonbusiness.model.privacy.PrivacyPolicyCheckBean
import com.solmevik.commonbusiness.pop.lorrovio.ShowLorroVioScorePop
import com.solmevik.home.model.AlertMsgBean
import com.solmevik.home.model.DailyReadBean
import com.solmevik.home.ui.pop.HomeNoticePop
import preference.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The popups of the home screen, one on screen at a time: each new one waits in a queue while
 * another is showing and comes up when it closes.
 */
class PopupHolder(private val activity: android.app.Activity) {

    private val pending = ArrayDeque<BasePopupView>()
    private var current: BasePopupView? = null

    /** The popup on screen (or the last one shown), null when none was shown. */
    fun currentPopup(): BasePopupView? = current

    fun showAlert(bean: AlertMsgBean) {
        enqueue(HomeNoticePop(activity, bean.alert_title, bean.alert_content))
    }

    /** A new privacy policy: once closed, its version is the one the user has seen. */
    fun showPrivacy(bean: PrivacyPolicyCheckBean?) {
        val version = bean?.version ?: return
        enqueue(HomeNoticePop(activity, activity.getString(com.solmevik.R.string.home_privacy_updated), version) {
            PreferenceStore.getInstance().putString("SP_PRIVACY_VERSION", version)
        })
    }

    /** The daily read, offered once a day: the day it is shown is kept as the last read day. */
    fun showDailyRead(bean: DailyReadBean) {
        PreferenceStore.getInstance().putString("readTimeLast", SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date()))
        enqueue(HomeNoticePop(activity, activity.getString(com.solmevik.R.string.home_daily_read), bean.title ?: ""))
    }

    /** Each study plan the user has completed, with the points it gives (查看积分 opens the points). */
    fun showStudyPlanCompletion(plans: List<StudyPlan>) {
        plans.forEach { enqueue(ShowLorroVioScorePop(activity, it)) }
    }

    /** Shows the next waiting popup if none is on screen. */
    fun show() {
        if (current?.isShow == true || activity.isFinishing) return
        val next = pending.removeFirstOrNull() ?: return
        current = XPopup.Builder(activity)
            .setPopupCallback(object : com.lxj.xpopup.interfaces.SimpleCallback() {
                override fun onDismiss() {
                    show()
                }
            })
            .asCustom(next)
            .show()
    }

    /** Takes the popup on screen away; it does not come back. */
    fun hide() {
        current?.takeIf { it.isShow }?.dismiss()
    }

    /** The login state changed: what waited for the previous user is dropped. */
    fun refresh() {
        pending.clear()
    }

    fun release() {
        pending.clear()
        hide()
        current = null
    }

    private fun enqueue(popup: BasePopupView) {
        pending.addLast(popup)
        show()
    }
}
