/*
 * Lets the user edit their nickname and submit it to the server. initData pre-fills the field from
 * the nick_name intent extra. A text watcher keeps the right title-bar button enabled only for
 * non-blank text, removes a two-char sequence when Utils.isEmojiCharacter matches, and caps the
 * text at 32 GBK bytes. Submitting rejects an empty or unchanged name and checks network access,
 * then sends the update with the access-token header and stores the outcome in SPUserUtils, with
 * success returning RESULT_OK to the caller. Leaving by the back view or the back key is blocked
 * while Utils.isLegal() is false.
 */
package com.valderia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.ClearEditText;
import com.peldavan.net.abs.AbsUpdateUserInfoData;
import com.peldavan.net.bean.SPUserUtils;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.io.UnsupportedEncodingException;

import gallanix.utils.SystemUtils;

public class UpdateNicknameActivity extends BaseActivity {
    private ClearEditText edtNickname;
    private View ivLeft;
    private TextView tvMore;
    /**
     * Nickname passed in by the caller, null when the extra is absent, and used to reject
     * submitting an unchanged name.
     */
    private String strNickname;
    /**
     * Handed to the update request; created on the first submit and reused for later ones.
     */
    private CustomProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_nickname);
        initView();
        initData();
        // initData runs before the watcher is attached, so the pre-filled text is not passed
        // through the emoji or length checks.
        initListener();
    }

    @Override
    public void initView() {
        edtNickname = findViewById(R.id.edt_nickname);
        tvMore = findViewById(R.id.tv_public_right);
        tvMore.setText(getString(R.string.text_complete));
        // Starts disabled; initData enables it again when a nickname was passed in.
        updateBtnRightStatus(false);
        ((TextView) findViewById(R.id.tv_public_title)).setText(getString(R.string.text_nickname));
        ivLeft = findViewById(R.id.ll_public_left);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            strNickname = intent.getStringExtra("nick_name");
        }
        if (!TextUtils.isEmpty(strNickname)) {
            edtNickname.setText(strNickname);
            // Places the cursor after the last character, e.g. a six-character name puts it at 6.
            edtNickname.setSelection(strNickname.length());
            updateBtnRightStatus(true);
        } else {
            updateBtnRightStatus(false);
        }
    }

    private void updateBtnRightStatus(boolean isEnable) {
        if (isEnable) {
            tvMore.setTextColor(getResources().getColor(R.color.color_10955B));
        } else {
            tvMore.setTextColor(getResources().getColor(R.color.color_9));
        }
        // A disabled TextView ignores clicks, so the submit listener does not run while the text
        // is blank.
        tvMore.setEnabled(isEnable);
    }

    @Override
    public void initListener() {
        edtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Text made only of spaces counts as empty, e.g. three spaces disables the button.
                if (s.length() > 0 && !TextUtils.isEmpty(content.trim())) {
                    updateBtnRightStatus(true);
                } else {
                    updateBtnRightStatus(false);
                }
                int length = edtNickname.getSelectionStart();
                // Runs only when the cursor is past index 1; with the cursor at 0 or 1 neither the
                // emoji nor the length check applies.
                if (length - 1 > 0) {
                    if (Utils.isEmojiCharacter(s.charAt(length - 1))) {
                        // Removes the two chars just before the cursor (one surrogate pair), e.g.
                        // cursor 5 removes indices 3 and 4. Editing here calls afterTextChanged
                        // again.
                        edtNickname.getText().delete(length - 1-1, length);
                    }
                    try {
                        int end = edtNickname.getSelectionStart();
                        // GBK encodes ASCII in one byte and Chinese characters in two, so the cap
                        // allows 32 ASCII or 16 Chinese characters. Each deletion removes the char
                        // before the cursor and calls afterTextChanged again, trimming until the
                        // text fits, e.g. 17 Chinese characters (34 bytes) lose one to reach 32.
                        if (end > 0 && s.toString().getBytes("GBK").length > 32) {
                            s.delete(end - 1, end);
                        }
                    } catch (UnsupportedEncodingException e) {
                        // getBytes with a charset name declares this checked exception; when it is
                        // thrown the length cap is skipped for this edit.
                        e.printStackTrace();
                    }
                }
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back is allowed only while Utils.isLegal() returns true; otherwise the
                // user stays on this screen and sees the toast.
                if (Utils.isLegal()){
                    onBackPressed();
                }else {
                    ToastUtils.toast(UpdateNicknameActivity.this, "平台昵称不允许包含连续5位以上数字，请修改");
                }
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edtNickname.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.toast(UpdateNicknameActivity.this, getString(R.string.text_no_space));
                    return;
                }
                // Compares the trimmed text with the name passed in, so adding only surrounding
                // spaces also counts as unchanged.
                if (!TextUtils.isEmpty(strNickname) && strNickname.equals(name)){
                    ToastUtils.toast(UpdateNicknameActivity.this, getString(R.string.text_no_update_tips));
                    return;
                }
                if (SystemUtils.checkAllNet(UpdateNicknameActivity.this)) {
                    if (dialog == null) {
                        dialog = CustomProgressDialog.createLoadingDialog(UpdateNicknameActivity.this);
                    }
                    // name is captured by the callback below and is the value saved locally on
                    // success.
                    ExternalFactory.getInstance().createUserInfo().updateUserNickname(UserUtils.getAccessTokenHeader(), name, dialog, new AbsUpdateUserInfoData() {
                        @Override
                        public void updateUserInfoSucc(final boolean isSucc, final String msg) {
                            // The result is handled on the UI thread because it shows toasts and
                            // finishes the activity.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SPUserUtils spUserUtils = new SPUserUtils(UpdateNicknameActivity.this);
                                    if (isSucc) {
                                        spUserUtils.setUserName(name);
                                        // The setNameIsLegal flag is set to 1 after a successful
                                        // update and to 0 after a rejected one.
                                        spUserUtils.setNameIsLegal("1");
                                        // RESULT_OK tells the starting activity the nickname
                                        // changed; leaving by back finishes without setting it.
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    } else {
                                        spUserUtils.setNameIsLegal("0");
                                        ToastUtils.toast(UpdateNicknameActivity.this, msg);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    DefaultToast.makeText(UpdateNicknameActivity.this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Matches the back key on both its down and up events; returning true consumes the event
        // so the activity stays open while Utils.isLegal() is false.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (Utils.isLegal()){
                return super.dispatchKeyEvent(event);
            }else {
                ToastUtils.toast(UpdateNicknameActivity.this, "平台昵称不允许包含连续5位以上数字，请修改");
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
