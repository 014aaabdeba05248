/*
 * Login screen that refuses to log in until the privacy agreement is accepted, either through the
 * checkbox row or the agree button of a dialog. Both paths register success and failure callbacks
 * with LoginManager. They then return early if the loading dialog is already showing or
 * UserManager.isLoginBlocked() is true; otherwise they show the loading dialog and launch
 * LearningTaskFragment. The success callback closes the screen according to the
 * PARAMS_REQUEST_CODE extra. onDestroy clears the callbacks and resets the login flags.
 */
package com.solmevik.login

import app.user.UserManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.commonbusiness.constants.UrlConstants
import com.solmevik.commonbusiness.utils.LearningTaskFragment
import com.solmevik.login.manager.LoginManager
import com.umeng.socialize.UMShareAPI
import app.ui.dialog.LoadingDialog
import loginbinding.ActivityLoginBinding

@Route(path = "/login/loginActivity")
class LoginActivity : BaseActivity() {

    // 协议是否勾选状态
    private var agreed = false
    /**
     * Assigned in onCreate; setupPrivacyText(false) and every click listener read it, so none of
     * them may run earlier.
     */
    private lateinit var binding: ActivityLoginBinding
    private val TAG: String = "LoginActivity"

    /**
     * Created in onCreate and dismissed by either callback, by the login result observer and in
     * onDestroy.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Set only by showPrivacyDialog; while it is null, the ?. writes in setupPrivacyText(true) do
     * nothing.
     */
    private var tvContent: TextView? = null


    private fun onLoginClick() {
        if (agreed) {
            handleRequestCode()
            // The early return comes after the callbacks are registered, so a repeated tap during
            // loading registers them again but does not launch a second time.
            if (loadingDialog?.isShowing == true || UserManager.isLoginBlocked()) return
            loadingDialog?.show()
            LearningTaskFragment.launch(this)
        } else {
            showPrivacyDialog()
        }
    }

    /**
     * 根据传入的requestCode处理登录结果
     */
    private fun handleRequestCode() {
        // The value is -1 when the extra is absent.
        val requestCode = intent.getIntExtra("PARAMS_REQUEST_CODE", -1)
        //登录成功回调
        LoginManager.setLoginSuccessCallback {
            loadingDialog?.dismiss()
            // With -1 the screen finishes without a result, and with 0 or 1 it sets RESULT_OK and
            // then finishes. Any other value, for example 2, only dismisses the loading dialog and
            // leaves the screen open.
            if (requestCode != -1) {
                if (requestCode == 0 || requestCode == 1) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else {
                finish()
            }

        }
        //登录失败回调
        LoginManager.setLoginFailCallback {
            loadingDialog?.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes every activity result to UMShareAPI before the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When dialog is true the text goes into tvContent; otherwise it goes into binding.tvPrivacy.
     */
    private fun setupPrivacyText(dialog: Boolean = false, dismissCallback: (() -> Unit)? = null) {
        val text = resources.getString(StringResources.text_str_read_privacy_agreement)
        val spannableString = SpannableString(text)
        // 设置"《隐私政策》"部分可点击
        val privacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 此处跳转到隐私政策页面
                ARouter.getInstance()
                    .build("/web/PrivacyWebActivity")
                    .withString("params_title", getString(StringResources.text_str_privacy_policy))
                    .withString("params_url", UrlConstants.PRIVACY_POLICY_URL)
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 去掉下划线
            }
        }
        // The offsets 7–13 and 15–22 are end-exclusive character positions in the resource string.
        // If that string changes in any locale, the offsets must change too, or the tappable
        // ranges shift; setSpan rejects an end beyond the text length.
        spannableString.setSpan(
            privacyPolicy, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The colour span covers exactly the clickable range, so the coloured text and the
        // tappable text are the same.
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(ColorResources.color_0085D0)), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val userAgreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 此处跳转到用户服务协议页面
                ARouter.getInstance()
                    .build("/web/webviewActivity")
                    .withString("params_title", getString(StringResources.text_str_user_service_intro))
                    .withString("params_url", UrlConstants.USER_SERVICE_AGREDDMENT_URL)
                    .navigation()

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 去掉下划线
            }
        }
        // 设置"《用户协议》"部分可点击
        spannableString.setSpan(
            userAgreement, 15, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(ColorResources.color_0085D0)), 15, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (dialog) {
            tvContent?.text = spannableString
            // Without LinkMovementMethod the ClickableSpans would still be drawn but taps would
            // not reach onClick.
            tvContent?.movementMethod = LinkMovementMethod.getInstance() // 设置点击生效
        } else {
            binding.tvPrivacy.text = spannableString
            binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance() // 设置点击生效
        }


    }

    private fun showPrivacyDialog() {
        // 显示隐私协议弹框
        val dialog = AlertDialog.Builder(this).create()
        val dialogView = layoutInflater.inflate(LayoutIds.dialog_privacy_agreement, null)
        tvContent = dialogView.findViewById(ViewIds.tv_content)
        // tvContent is assigned first because setupPrivacyText(true) writes through it.
        setupPrivacyText(true, dismissCallback = { dialog.dismiss() })
        dialog.setView(dialogView)

        dialog.setCancelable(true)
        dialog.show()

        val window = dialog.window
        // The width is set after show(). It is 85% of the screen width, for example 918 px on a
        // 1080 px screen.
        window?.setLayout((resources.displayMetrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Records agreement, updates the checkbox icon and closes the dialog, then runs the same
        // steps as the agreed branch of onLoginClick.
        dialogView.findViewById<TextView>(ViewIds.tv_agree_login).setOnClickListener {
            agreed = true
            binding.ivAgree.setBackgroundResource(DrawableIds.ic_agree_green_box)
            dialog.dismiss()
            handleRequestCode()

            // Exits only this listener lambda.
            if (loadingDialog?.isShowing == true || UserManager.isLoginBlocked()) return@setOnClickListener
            loadingDialog?.show()
            LearningTaskFragment.launch(this)

        }
        dialogView.findViewById<TextView>(ViewIds.tv_disagree).setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadingDialog = LoadingDialog.create(this)
        // Dismisses the loading dialog on any emitted result, whatever its value; the observer is
        // bound to this activity's lifecycle.
        UserManager.loginResultLiveData().observe(this) {
            loadingDialog?.dismiss()
        }
        //返回键
        binding.commonTitle.setOnLeftClickListener {
            finish()
        }
        binding.loginButton.setOnClickListener {
            onLoginClick()

        }
        //设置隐私访问协议
        setupPrivacyText()
        //是否同意隐私访问协议

        binding.agreeContainer.setOnClickListener {
            // 切换图标
            agreed = !agreed
            // The icon mirrors the toggled agreed value, which onLoginClick reads.
            if (agreed) {
                binding.ivAgree.setBackgroundResource(DrawableIds.ic_agree_green_box)
            } else {
                binding.ivAgree.setBackgroundResource(DrawableIds.ic_agree_grey_box)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the UserManager flag here, and the BaseRepository prohibition below, to false.
        UserManager.setLoginFlag(false)
        // Clears the success and failure callbacks, which capture this activity, so they cannot
        // run after destruction.
        LoginManager.setLoginSuccessCallback(null)
        LoginManager.setLoginFailCallback(null)
        // Dismissing here keeps the loading dialog from outliving this activity's window.
        loadingDialog?.dismiss()
        BaseRepository.setLoginProhibited(false)
    }

    companion object
}
