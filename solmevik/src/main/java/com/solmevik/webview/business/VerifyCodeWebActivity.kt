package com.solmevik.webview.business

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.util.RequestBodies
import app.version.GsonHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.R
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.api.CommonApi
import com.solmevik.commonbusiness.model.eventbus.ArticleReadFinishEvent
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.webview.model.PostVerifyBean
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import webview.binding.TouchVerifyBinding

/**
 * A task's article with the check that it was read (ResourceNavigator opens it for an article whose
 * extras hold the task-finish key): the article's page, and at its bottom the verify panel
 * (article_pop_verify_bottom); its button sends the read as the periodical page does
 * (api/mobile/verify_code/eq/), and once the server took it the panel goes and the read is told.
 */
@Route(path = "/web/VerifyCodeWebActivity")
class VerifyCodeWebActivity : BaseResourceWebviewActivity() {
    private val folderId by extraOf("params_folder_id", "")
    private val taskId by extraOf("params_task_id", "")
    lateinit var verify: TouchVerifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val panel = layoutInflater.inflate(R.layout.article_pop_verify_bottom, binding.frameRoot, false)
        binding.frameRoot.addView(panel, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        verify = TouchVerifyBinding.bind(panel)
        verify.uploadButton.setOnClickListener { postVerify() }
    }

    private fun postVerify() {
        val bean = PostVerifyBean().apply {
            folder_id = folderId
            article_id = resourceID2
            task_id = taskId
            resource_id = resourceID2
            resource_type = resourceType4.toString()
        }
        lifecycleScope.launch {
            val answer = runCatching {
                ApiService.getRetrofit().create(CommonApi::class.java)
                    .postVerifyCodeEQ(RequestBodies.createJsonStringBody(GsonHelper.getInstance().toJson(bean))).await()
            }.getOrNull()
            if (answer?.code == 200) {
                showToast("阅读成功")
                verify.root.isVisible = false
                EventBus.getDefault().post(ArticleReadFinishEvent(resourceID2))
            } else {
                showToast("提交失败")
            }
        }
    }
}
