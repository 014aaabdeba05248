/*
 * Collects the applicant's name for a certificate application and submits it together with the
 * certificate_id taken from the launching intent. onCreate inflates the binding, reads that id,
 * prefills the name from UserManager and then wires every listener, so binding must exist before
 * bindListeners runs. The OK button submits only while the agreement checkbox is ticked, posting a
 * JSON body through viewModel.loadData. The responseLiveData observer then either shows a success
 * dialog, which returns RESULT_OK and closes the screen, or toasts the message.
 */
package com.solmevik.my.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.common.ktextends.setVisible
import com.solmevik.common.ktextends.showToast
import com.solmevik.my.pop.PublicOneDialog
import com.solmevik.my.viewmodel.CerificationViewModel
import app.binding3.ApplyCerInputBinding
import app.resource.DrawableIds
import app.resource.StringResources
import app.user.UserManager
import com.lxj.xpopup.XPopup
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * @Description: 填写申请信息
 */
@Route(path = "/my/ApplyCerInputActivity")
class ApplyCerInputActivity : BaseActivity() {

    private val viewModel: CerificationViewModel by viewModels()
    private lateinit var binding: ApplyCerInputBinding
    private var certificateId: String? = null
    /**
     * Registers all click, text and check listeners plus the response observer; called once from
     * onCreate after the binding is set.
     */
    private fun bindListeners() {
        binding.rlDeleteEdit.setOnClickListener {
            binding.editNickName.setText("")
            binding.rlDeleteEdit.setVisible(false)
        }
        // All three callbacks apply the same rule, so the clear icon shows only while the field
        // holds text, including after programmatic setText calls.
        binding.editNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 输入前
                if (s.toString().isEmpty()) {
                    binding.rlDeleteEdit.setVisible(false)
                } else {
                    binding.rlDeleteEdit.setVisible(true)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 正在输入
                if (s.toString().isEmpty()) {
                    binding.rlDeleteEdit.setVisible(false)
                } else {
                    binding.rlDeleteEdit.setVisible(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // 输入后
                if (s.toString().isEmpty()) {
                    binding.rlDeleteEdit.setVisible(false)
                } else {
                    binding.rlDeleteEdit.setVisible(true)
                }
            }

        })
        binding.btnCancel.setOnClickListener {
            finish()
        }
        binding.commonTitleLayout.setOnLeftClickListener {
            finish()
        }
        binding.btnOk.setOnClickListener {
            // 提交申请
            if (binding.checkBox.isChecked) {
                val name = binding.editNickName.text.trim()

                // An id of "-1" stops the submission silently, with no toast and no request.
                if (certificateId.equals("-1")) return@setOnClickListener
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("certificate_id", certificateId)
                    jsonObject.put("name", name)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // For example, id "12" and name "Li" give {"certificate_id":"12","name":"Li"},
                // sent with a UTF-8 JSON media type.
                val req = jsonObject.toString()
                    .toRequestBody("application/json;charset=utf-8".toMediaType())
                viewModel.loadData(req)
            }
        }

        // Observed with the activity as lifecycle owner, so each result is handled only while the
        // screen is active.
        viewModel.responseLiveData.observe(this) {
            if (it.isSuccess) {
                showSuccessDialog()
            } else {
                showToast(it.message)
            }
        }
        // Besides recoloring the OK button, each toggle refills an empty name field from the
        // stored user name, which also re-runs the TextWatcher.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // 表示同意了，改按钮状态
                binding.btnOk.setBackgroundResource(DrawableIds.shape_radius5_colorprimary)
            } else {
                binding.btnOk.setBackgroundResource(DrawableIds.shape_radius5_colorb6ebd4)
            }
            var input: String? = binding.editNickName.text.toString().trim()
            if (input.isNullOrEmpty()) {
                var me = UserManager.getUserInfo()
                input = me?.name
            }
            binding.editNickName.setText(input)
        }
        // Tapping the whole row flips the checkbox, which fires the checked-change listener above.
        binding.llCheckBox.setOnClickListener {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyCerInputBinding.inflate(layoutInflater)
        setContentView(binding.root)
        certificateId = intent.getStringExtra("certificate_id")
        fillDefaultName()
        bindListeners()
    }

    /**
     * Falls back to a fixed placeholder text when the user has no stored name, so the field and
     * the clear icon usually start filled.
     */
    private fun fillDefaultName() {
        binding.editNickName.setText(if (UserManager.getUserInfo()?.name.isNullOrEmpty()) "姓名" else UserManager.getUserInfo()?.name)
        if (!binding.editNickName.text?.trim().isNullOrEmpty()) {
            binding.rlDeleteEdit.setVisible(true)
        }
    }

    private fun showSuccessDialog() {
        val popupBuilder = XPopup.Builder(this@ApplyCerInputActivity)
        val dialogModel = PublicOneDialog(
            this,
            getString(StringResources.tip_certificate_applly_suc)
        )
        popupBuilder.asCustom(dialogModel).show()
        // The callback is assigned after show(); when invoked it hands the original intent back
        // with RESULT_OK before finishing.
        dialogModel.callback = {
            //申请成功
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
