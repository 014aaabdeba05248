/*
 * Lets the user edit a personal signature and save it through the user-info service. onCreate
 * builds the views, fills the field from the "user_sign" extra, then attaches listeners, so the
 * prefilled text is set before the watcher exists and initData must set the counter and button
 * itself. The text watcher keeps the complete button and the count label in step with the field.
 * Tapping complete runs updateUserSignData2Net, which trims the text, rejects empty or unchanged
 * input, checks the network and sends the request. The callback moves to the main thread to cache
 * the new sign and close the page.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.UserUtils;
import com.valderia.view.ClearEditText;
import com.peldavan.net.abs.AbsUpdateUserInfoData;
import com.peldavan.net.bean.SPUserUtils;
import com.peldavan.net.factory.ExternalFactory;

import gallanix.utils.SystemUtils;

/**
 * Edits the personal signature, capped at SIGN_CONTENT_LENGTH chars, and closes after a successful
 * save.
 */
public class UpdateUserSignActivity extends BaseActivity {
    /**
     * The length filter and the "n/40" counter text both use this value, so changing it moves
     * both.
     */
    private static final int SIGN_CONTENT_LENGTH = 40; //个性签名的最大长度
    private ClearEditText edtSign;
    private TextView tvContentCount, tvMore;
    private View ivLeft;
    /**
     * initData overwrites this with the extra, which may be null.
     */
    private String strSign = "";
    private CustomProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_update_user_sign);
        initView();
        // Must follow initView, since it writes into edtSign and tvContentCount, which are found
        // there.
        initData();
        initListener();
    }

    @Override
    public void initView() {
        this.edtSign = findViewById(R.id.edt_update_sign);
        // The filter caps typed, pasted and setText input at 40 chars.
        edtSign.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SIGN_CONTENT_LENGTH)});
        // Created up front; the null check before the request is only a fallback.
        dialog = CustomProgressDialog.createLoadingDialog(UpdateUserSignActivity.this);
        this.tvContentCount = findViewById(R.id.tv_content_count);
        tvMore = findViewById(R.id.tv_public_right);
        tvMore.setText(getString(R.string.text_complete));
        updateBtnRightStatus(false);
        ((TextView) findViewById(R.id.tv_public_title)).setText(getString(R.string.text_user_sign));
        this.ivLeft = findViewById(R.id.ll_public_left);
    }

    /**
     * Switches between color_2 and color_9 and toggles only the clickable flag, not the enabled
     * state.
     */
    private void updateBtnRightStatus(boolean isEnable) {
        if (isEnable) {
            tvMore.setTextColor(getResources().getColor(R.color.color_2));
        } else {
            tvMore.setTextColor(getResources().getColor(R.color.color_9));
        }
        tvMore.setClickable(isEnable);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra leaves strSign null, so any non-empty input counts as a change at
        // submit.
        strSign = intent.getStringExtra("user_sign");
        if (!TextUtils.isEmpty(strSign)) {
            if (strSign.length() > SIGN_CONTENT_LENGTH) {
                // Cuts the stored copy to the filter length too, so it still equals the shown text
                // and an unedited submit is caught as unchanged.
                strSign = strSign.substring(0, SIGN_CONTENT_LENGTH);
            }
            edtSign.setText(strSign);
            edtSign.setSelection(strSign.length());
            // For example, a 12-char sign shows "12/40"; without this line the counter would stay
            // empty until the first edit.
            tvContentCount.setText(strSign.length() + "/" + SIGN_CONTENT_LENGTH);
            // The button is switched on only when there is prefilled text; otherwise it keeps the
            // off state set in initView.
            updateBtnRightStatus(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar back closes without saving and without setting a result.
                finish();
            }
        });

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserSignData2Net();
            }
        });

        edtSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Untrimmed length is checked here, so spaces alone turn the button on even though
                // submit ignores them.
                if (s.length() > 0) {
                    updateBtnRightStatus(true);
                } else {
                    updateBtnRightStatus(false);
                }
                // Counts untrimmed chars, e.g. "hi " shows 3/40.
                tvContentCount.setText(s.length() + "/" + SIGN_CONTENT_LENGTH);
            }
        });
    }

    /**
     * 提交数据至服务器
     */
    private void updateUserSignData2Net() {
        final String strNewSign = edtSign.getText().toString().trim();
        // Whitespace-only input is dropped with no message.
        if (TextUtils.isEmpty(strNewSign)) {
            return;
        }
        // Compares against the possibly truncated prefill, for example prefill "abc" and input "
        // abc " trim to equal strings and count as unchanged; a null strSign never matches.
        if (strNewSign.equals(strSign)){
            DefaultToast.makeText(UpdateUserSignActivity.this, getString(R.string.text_no_update_tips), Toast.LENGTH_SHORT).show();
            return;
        }
        if (SystemUtils.checkAllNet(UpdateUserSignActivity.this)) {
            if (dialog == null) {
                dialog = CustomProgressDialog.createLoadingDialog(UpdateUserSignActivity.this);
            }
            // The trimmed text is sent with the access token header and the loading dialog.
            ExternalFactory.getInstance().createUserInfo().updateUserSign(UserUtils.getAccessTokenHeader(), strNewSign, dialog, new AbsUpdateUserInfoData() {
                @Override
                public void updateUserInfoSucc(final boolean isSucc, final String msg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the page stays open for another try; the server message
                            // is toasted in both cases.
                            if (isSucc) {
                                SPUserUtils utils = new SPUserUtils(UpdateUserSignActivity.this);
                                // Caches the same trimmed string that was sent, so later screens
                                // read the new sign without a reload.
                                utils.setUserSignData(strNewSign);
                                finish();//个签修改成功后关闭当前页面
                            }
                            // Runs after finish too, so the server message is shown on success as
                            // well as failure.
                            DefaultToast.makeText(UpdateUserSignActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } else {
            DefaultToast.makeText(UpdateUserSignActivity.this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }

    }


}
