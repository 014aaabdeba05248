/*
 * Lists message-setting rows, loads them through MsgViewModel on start and on swipe refresh, and
 * lets the user flip a row's switch. A switch tap sends a JSON request chosen by the row's
 * statusItem and stores the tapped row in selectedItem or courseSetting. The matching LiveData
 * observer later changes that same object and redraws the list. In onCreate the adapter is built
 * before listeners attach, because the adapter?. calls would otherwise do nothing, and observers
 * are registered before the first load.
 */
package com.solmevik.setting.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.resource.widget.EmptyView
import com.solmevik.setting.R
import com.solmevik.setting.model.SettingMsgBean
import com.solmevik.setting.viewmodel.MsgViewModel
import app.setting.ui.SettingMsgAdapter
import app.settings.binding.SettingMsgBinding
import app.ui.dialog.LoadingDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

@Route(path = "/set/SettingMsgActivity")
class SettingMsgActivity : BaseActivity() {
    val viewModel: MsgViewModel by viewModels()

    private lateinit var inflater: SettingMsgBinding
    var courseSetting: SettingMsgBean? = null
    var selectedItem: SettingMsgBean? = null
    var adapter: SettingMsgAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = SettingMsgBinding.inflate(layoutInflater)
        setContentView(inflater.root)

        setupRecyclerView()
        initListeners()
        observeViewModel()
        loadData()
    }

    private fun setupRecyclerView() {
        adapter =
            SettingMsgAdapter(null)
        inflater.recyclerView.layoutManager = LinearLayoutManager(this)
        inflater.recyclerView.adapter = adapter
    }

    fun initListeners() {
        inflater.swipeRefresh.setOnRefreshListener { loadData() }
        inflater.commonTitle.setOnLeftClickListener { finish() }

        adapter?.addChildClickViewIds(R.id.sw_setting_msg)
        adapter?.setOnItemChildClickListener { _, _, position ->
            val item = adapter?.data?.get(position)
            item?.let {
                // "1": interaction switch, "2": course notice switch
                when (it.statusItem) {
                    "1" -> toggleInteraction(it)
                    "2" -> updateCourseMsg(it)
                }
            }
        }
    }

    private fun observeViewModel() {
        // The dialog is created and shown once here, so only the first load shows it; later
        // refreshes just dismiss it again.
        val dialog = LoadingDialog.create(this , true)
        dialog.show()
        viewModel.getMessagesLiveData().observe(this) {
            inflater.swipeRefresh.isRefreshing = false
            // An empty result sets the empty view and still replaces the data.
            if (it.isEmpty()) adapter?.setEmptyView(EmptyView(this))
            dialog.dismiss()
            adapter?.setNewData(it)
        }

        viewModel.responseLiveData.observe(this) {
            // Only a 202 reply flips the stored status locally; a null status is left as is, but
            // the list is still redrawn.
            if (it.status == 202) {
                if (selectedItem?.status != null) {
                    selectedItem?.status = !(selectedItem?.status!!)
                }
                adapter?.notifyDataSetChanged()
            }
        }

        viewModel.courseMsgLiveData.observe(this) {
            // Copies the server's notice_status onto the last tapped course row; if none was
            // tapped, courseSetting is null and only the redraw happens.
            courseSetting?.notice_status = it.notice_status
            adapter?.notifyDataSetChanged()
        }
    }

    private fun loadData() = viewModel.getSettingData()

    fun toggleInteraction(item: SettingMsgBean) {
        selectedItem = item
        // Sends the opposite of the current status as a string, e.g. status true sends "false"; a
        // null status also sends "false".
        val boolean=if(item.status!=null) !item.status!! else false
        val body = Gson().toJson(
            hashMapOf("allow_interaction" to boolean.toString())
        ).toRequestBody(
            "application/json;charset=utf-8".toMediaType()
        )
        viewModel.postSettingInteractionMsg(body)
    }

    fun updateCourseMsg(item: SettingMsgBean) {
        courseSetting = item
        // With no courseId no request is sent, though courseSetting is still replaced.
        item.courseId?.let {
            val body = Gson().toJson(
                hashMapOf("course_id" to it)
            ).toRequestBody(
                "application/json;charset=utf-8".toMediaType()
            )
            viewModel.postSettingCourseMsg(body)
        }
    }
}
