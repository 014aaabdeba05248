package com.valderia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.peldavan.net.abs.AbsFeedbackData;
import com.peldavan.net.factory.ExternalFactory;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.util.UserUtils;

/**
 * Sends a feedback text. The device facts that the shake dialog collected (extra
 * "intent_key_feed_back") go with it as its extra part.
 */
public class FeedBackActivity extends BaseActivity {

    private EditText etFeedback;
    private View tvSubmit;
    private View tvBack;
    private String deviceMsg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_va_feedback);
        deviceMsg = getIntent().getStringExtra("intent_key_feed_back");
        initView();
        initListener();
    }

    @Override
    public void initView() {
        etFeedback = (EditText) findViewById(R.id.et_va_feedback);
        tvSubmit = findViewById(R.id.tv_va_submit);
        tvBack = findViewById(R.id.tv_va_back);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etFeedback.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    tvSubmit.setEnabled(false);
                    send(text);
                }
            }
        });
    }

    private void send(String text) {
        ExternalFactory.getInstance().createFeedback().feedback(UserUtils.getAccessTokenHeader(), 0, text,
                deviceMsg == null ? "" : deviceMsg, "", "", null, new AbsFeedbackData() {
                    @Override
                    public void getSuccData(String type) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(FeedBackActivity.this, R.string.va_feedback_sent, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }

                    @Override
                    public void getErrData(int errId, String errData, String httpUrl) {
                        enableSubmit();
                    }

                    @Override
                    public void getExceptionData(int resultId, String resultMsg, String httpUrl) {
                        enableSubmit();
                    }
                });
    }

    private void enableSubmit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvSubmit.setEnabled(true);
            }
        });
    }

    @Override
    public void getDataFromDB() {
    }

    @Override
    public void getDataFromNet() {
    }
}
