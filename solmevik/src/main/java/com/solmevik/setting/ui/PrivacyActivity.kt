/*
 * Shows the four privacy rows and turns each click into a save on the server. A click copies the
 * last privacy settings the server returned, flips one flag on the copy and posts only that copy
 * as JSON. The rows never change from a click alone; they redraw when the server's answer arrives,
 * and that answer is broadcast with the row recorded in changedFlag. Both the load and the save
 * answer pass through show, which replaces setting, so the next click starts from what the server
 * last confirmed.
 */
package com.solmevik.setting.ui

import android.os.Bundle
import androidx.activity.viewModels
import app.settings.binding.PrivacyBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.eventbus.UserSettingChangeEvent
import com.solmevik.commonbusiness.model.setting.PrivacySettingBean
import com.solmevik.commonbusiness.model.setting.UserSettingBean
import com.solmevik.resource.widget.CommonSettingItem
import com.solmevik.setting.viewmodel.UserSettingViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

/**
 * The privacy settings: four switches (recommendations by likes, columns and resources, and the
 * base setting) read from and saved to the server (the four flags as JSON) through
 * UserSettingViewModel. A saved change is
 * posted as a UserSettingChangeEvent whose flag is the row (1 likes, 2 columns, 3 resources,
 * 4 base), so the recommendation lists reload.
 */
@Route(path = "/set/PrivacyActivity")
class PrivacyActivity : BaseActivity() {

    lateinit var binding: PrivacyBinding
    val viewModel: UserSettingViewModel by viewModels()
    /**
     * The last bean from the server, empty until the first load arrives; if its privacy_setting is
     * null, a click starts from a fresh PrivacySettingBean.
     */
    private var setting = UserSettingBean()
    /**
     * The row of the most recent click (1 to 4), 0 until a click, read when the save answer
     * arrives.
     */
    private var changedFlag = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setOnLeftClickListener { finish() }
        binding.likeSetting.setOnClickListener { toggle(1) { it.like_recommend = !it.like_recommend } }
        binding.columnSetting.setOnClickListener { toggle(2) { it.column_recommend = !it.column_recommend } }
        binding.resourceSetting.setOnClickListener { toggle(3) { it.resource_recommend = !it.resource_recommend } }
        binding.baseSetting.setOnClickListener { toggle(4) { it.base_setting = !it.base_setting } }
        // The first load only redraws; it does not broadcast.
        viewModel.userDataLiveData.observe(this) { show(it) }
        viewModel.postDataLiveData.observe(this) {
            show(it)
            EventBus.getDefault().post(UserSettingChangeEvent(it, changedFlag))
        }
        viewModel.getData()
    }

    private fun toggle(flag: Int, change: (PrivacySettingBean) -> Unit) {
        // A Gson round trip makes a separate copy, so the change below leaves setting's instance
        // untouched until the server answers.
        val privacy = setting.privacy_setting
            ?.let { Gson().fromJson(Gson().toJson(it), PrivacySettingBean::class.java) }
            ?: PrivacySettingBean()
        change(privacy)
        // Set before postData so that the event sent on the answer names this row.
        changedFlag = flag
        // Only the privacy part is sent, e.g. clicking likes while like_recommend is true sends
        // like_recommend false with the other three flags as they were.
        val body = Gson().toJson(privacy)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        viewModel.postData(body)
    }

    private fun show(bean: UserSettingBean?) {
        // A null answer is ignored, so the rows and setting keep their previous values.
        bean ?: return
        setting = bean
        val privacy = bean.privacy_setting ?: PrivacySettingBean()
        state(binding.likeSetting, privacy.like_recommend)
        state(binding.columnSetting, privacy.column_recommend)
        state(binding.resourceSetting, privacy.resource_recommend)
        state(binding.baseSetting, privacy.base_setting)
    }

    private fun state(item: CommonSettingItem, on: Boolean) {
        // The row shows the on text when the flag is true and the off text when it is false.
        item.rightText = if (on) "开" else "关"
    }
}
