/*
 * Lets the logged-in user edit their nickname. A watcher on the name field enables the save button
 * only for non-empty text, strips characters outside the allowed code ranges and caps the name at
 * 32 GBK bytes, and the save button passes the text to saveName. On a successful reply the cached
 * user info is updated and saved, the change is posted on the event_userinfo_change bus channel
 * and the screen closes.
 */
package com.solmevik.my.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.bus.LiveDataBus
import com.solmevik.common.ktextends.colorOf
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import com.solmevik.my.viewmodel.UserInfoEditViewModel
import app.binding3.ActivityUserInfoNameBinding
import network.MyApiService
import app.resource.ColorResources
import app.user.UserManager

@Route(path = "/my/UserInfoNameActivity")
class UserInfoNameActivity : BaseActivity() {
    lateinit var binding: ActivityUserInfoNameBinding
    val viewModel: UserInfoEditViewModel by viewModels()
    private val errorLiveData: MutableLiveData<Exception> by lazy { MutableLiveData() }
    val exceptionHandler = CustomNetCoroutineExceptionHandler(errorLiveData)

    /**
     * True when the code is outside every listed range. All surrogate halves (0xD800 to 0xDFFF)
     * fall outside them, so characters stored as pairs, such as emoji, count as invalid.
     */
    fun Char.isInvalidChar(): Boolean {
        return !(this.code == 0x0 ||
                this.code == 0x9 ||
                this.code == 0xA ||
                this.code == 0xD ||
                this.code >= 0x20 && code <= 0xD7FF ||
                this.code >= 0xE000 && this.code <= 0xFFFD ||
                this.code >= 0x10000 && code <= 0x10FFFF)
    }

    fun saveName(userName: String) {
        if (userName.isEmpty()) {
            showToast(this, "昵称不能为空")
            return
        }
        val userInfo = UserManager.getUserInfo()
        if (userName == userInfo?.name) {
            showToast(this, "你没有修改哦~")
            return
        }
        // The reply is observed with this activity as owner, so it is not delivered once the
        // screen is destroyed.
        viewModel.postUserInfo(userName)
            .observe(this) {
                if (it.isSuccess()) {
                    // The cached object is changed in place and then persisted, and the bus post
                    // sends that same updated object.
                    UserManager.getUserInfo()?.name = userName
                    UserManager.saveUserInfo(UserManager.getUserInfo())
                    LiveDataBus.getInstance()
                        .getChannel<UserInfo>("event_userinfo_change")
                        .postValue(UserManager.getUserInfo())
                    ApiService.getEQRetrofit()
                        .create(MyApiService::class.java)
                        .getChangeNameFinished()
                    finish()
                } else {
                    showToast(this, it.msg)
                }
            }
    }

    /**
     * 设置保存按钮样式
     */
    fun updateRightButton(isEnable: Boolean) {
        val colorId =
            if (isEnable) ColorResources.colorPrimary else ColorResources.color_9
        val color = colorOf(colorId)
        binding.commonTitle.tv_right?.setTextColor(color)
        binding.commonTitle.tv_right?.setEnabled(isEnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.commonTitle.setOnLeftClickListener { finish() }
        binding.commonTitle.setMiddle_text("昵称")
        binding.commonTitle.setOnRightTextClickListener { saveName(binding.nameTitle.text.toString()) }

        // The name is set before the watcher is attached, so this prefill skips the watcher's
        // checks.
        UserManager.getUserInfo()?.let { binding.nameTitle.setText(it.name) }

        binding.nameTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateRightButton((s?.length ?: 0) > 0)
                try {
                    // Index of the character before the cursor, usually the one just typed. Only
                    // index 1 or above is checked.
                    val selectionStart = binding.nameTitle.selectionStart - 1
                    if (selectionStart > 0) {
                        if (s!![selectionStart].isInvalidChar()) {
                            // An emoji typed at the end leaves its low surrogate here and its high
                            // surrogate just before it, so deleteStart steps back one and both
                            // halves are removed. Deleting from inside afterTextChanged runs the
                            // watcher again, which is why the method returns at once.
                            val deleteStart = if (s[selectionStart].isLowSurrogate() && s[selectionStart - 1].isHighSurrogate()) selectionStart - 1 else selectionStart
                            binding.nameTitle.text?.delete(deleteStart, selectionStart + 1)
                            return
                        }
                        // GBK gives ASCII one byte and common Chinese characters two, so 16
                        // Chinese characters fill 32 bytes and a 17th, making 34, is deleted.
                        val bytes = s.toString().toByteArray(charset("GBK"))
                        if (bytes.size > 32) {
                            s.delete(selectionStart, selectionStart + 1)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }
}
