/*
 * Shows an entry panel with four tappable labels, each wired in init to a static handler in the
 * companion object. Three handlers navigate straight to the ARouter route "/youxihua/YouXiHua" and
 * differ only in the "path" extra, so that string picks the section to open. The start handler
 * first asks RecommendApi for today's daily training status on a GlobalScope coroutine. It then
 * switches to the main thread to either report the click and navigate or show a toast. No state is
 * kept between taps, and every handler ignores its View argument.
 */
package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.recommend.api.RecommendApi
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import app.binding2.StudyTestViewBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter

class HomeDiscoverStudyTestView @JvmOverloads constructor(
    var mContext: Context, var attributeSet: AttributeSet? = null, var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {

    /**
     * Inflated with attachToParent true, so the layout's views are already children of this
     * FrameLayout when init attaches their listeners.
     */
    val binding = StudyTestViewBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        binding.tvBoyi.setOnClickListener {
            onIntelligentClick(it)
        }
        binding.tvLianbin.setOnClickListener {
            onStartClick(it)
        }
        binding.tvZhuzhan.setOnClickListener {
            onTuiyanClick(it)
        }
        binding.tvMore.setOnClickListener {
            onHomeClick(it)
        }
    }


    companion object {

        @JvmStatic
        fun onIntelligentClick(view: View) {
            ARouter.getInstance().build("/youxihua/YouXiHua")
                .withString("path", "/youxihua/zhinengboyi")
                .navigation()
        }

        @JvmStatic
        fun onStartClick(view: View) {
            // The status request runs off the main thread. If it throws,
            // CustomNetCoroutineExceptionHandler receives the error before runOnMainThread is reached,
            // so a failed request neither navigates nor shows the toast.
            GlobalScope.launch(CustomNetCoroutineExceptionHandler {}) {
                val res = ApiService.getEQRetrofit().create(RecommendApi::class.java)
                    .getDailyTrainingTodayStatus()
                // Reporting, navigation and the toast are posted to the main thread because a
                // launch given only an exception handler runs on GlobalScope's default dispatcher.
                runOnMainThread {
                    // No record for today yet, so the training may be started
                    if (res.data == null) {
                        // The click is reported only on the allowed branch and before navigation,
                        // so refused taps are never counted.
                        CommonViewModel().reportClick("click", "gla_mrlb_start_001", "学习室")
                        ARouter.getInstance().build("/youxihua/YouXiHua")
                            .withString("path", "/youxihua/lianbing")
                            .navigation()
                    } else {
                        showToast("您今天已经挑战过了，明天再来")
                    }
                }
            }
        }

        @JvmStatic
        fun onTuiyanClick(view: View) {
            ARouter.getInstance().build("/youxihua/YouXiHua")
                .withString("path", "/youxihua/tuiyanzhuzhan")
                .navigation()
        }

        @JvmStatic
        fun onHomeClick(view: View) {
            ARouter.getInstance().build("/youxihua/YouXiHua")
                .withString("path", "/youxihua/home")
                .navigation()
        }
    }

}
