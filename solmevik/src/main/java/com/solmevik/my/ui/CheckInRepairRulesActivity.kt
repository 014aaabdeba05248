/*
 * Shows the missed day passed in the intent and, when the button is pressed, posts that day as a
 * JSON body through MakeUpCheckinViewModel. A successful result returns RESULT_OK and closes the
 * screen, while a failure keeps it open with a toast.
 */
package com.solmevik.my.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import app.binding3.ActivityFillCardRulesBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.my.viewmodel.MakeUpCheckinViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The make-up check-in's rules, opened from the check-in page with the missed day
 * (sign_make_update). Its button makes that day up; a done make-up returns RESULT_OK, so the
 * check-in page reloads.
 */
@Route(path = "/my/CheckinRepairsactivity")
class CheckInRepairRulesActivity : BaseActivity() {

    private val viewModel: MakeUpCheckinViewModel by viewModels()
    lateinit var binding: ActivityFillCardRulesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFillCardRulesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val date = intent.getStringExtra("sign_make_update").orEmpty()
        binding.messageText.text = "您 $date 未打卡"
        binding.commonTitleLayout.setOnLeftClickListener { finish() }
        binding.checkInButton.setOnClickListener {
            // For a day D the body is {"make_up_date":"D"}, sent as UTF-8 JSON.
            val body = JSONObject().put("make_up_date", date).toString()
                .toRequestBody("application/json;charset=utf-8".toMediaType())
            viewModel.postData(body)
        }
        // The observer is bound to this activity's lifecycle, so no result is handled after the
        // activity is gone.
        viewModel.resultData.observe(this) {
            if (it.isSuccess) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // The server's msg is shown first, and the result's message only when msg is null.
                showToast(it.msg ?: it.message)
            }
        }
    }
}
