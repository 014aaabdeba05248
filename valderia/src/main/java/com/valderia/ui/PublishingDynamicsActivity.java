/*
 * Lets the user write a text and post it to a study plan. The plan id and an optional study source
 * come from the intent, and an optional word limit caps the input. Submitting a non-empty trimmed
 * text disables the button and sends the request. On success the returned activity is handed back
 * with RESULT_OK and the screen closes. On failure the button is enabled again, so the user can
 * resend the same text.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.peldavan.net.abs.AbsFeedbackData;
import com.peldavan.net.bean.DynamicsBean;
import com.peldavan.net.bean.StudyPlanSource;
import com.peldavan.net.factory.ExternalFactory;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;

/**
 * Posts a text to a study plan's activity (extra "intent_study_plan_id"); with a study source
 * (extra "intent_study_plan_resource") the post is that source's check-in. The posted activity
 * goes back to the caller as "intent_study_plan_dynamic". "intent_study_dynamic_word_limit" caps
 * the text's length.
 */
public class PublishingDynamicsActivity extends BaseActivity {

    private int planId;
    private StudyPlanSource source;
    private EditText etDynamic;
    private View tvSubmit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_va_publish);
        // This is 0 when the extra is missing, and it is sent as the string "0" in that case.
        planId = getIntent().getIntExtra("intent_study_plan_id", 0);
        // This is null when there is no study source; the request receives it unchanged.
        source = (StudyPlanSource) getIntent().getSerializableExtra("intent_study_plan_resource");
        initView();
        initListener();
        // This runs after initView, because the filter needs etDynamic. Only a positive number
        // installs a LengthFilter: "140" caps the input at 140 characters, while 0 or a negative
        // value leaves it unbounded.
        int limit = Utils.parseInteger(getIntent().getStringExtra("intent_study_dynamic_word_limit"));
        if (limit > 0) {
            etDynamic.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
        }
    }

    @Override
    public void initView() {
        etDynamic = findViewById(R.id.et_va_dynamic);
        tvSubmit = findViewById(R.id.tv_va_submit);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_va_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a text of spaces alone counts as empty, and the click is ignored.
                String text = etDynamic.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    // Disabling the button before the request stops a second tap from posting
                    // twice while the first is still running.
                    tvSubmit.setEnabled(false);
                    publish(text);
                }
            }
        });
    }

    /** The request takes, in order: content, long content, plan id, images, state, type, user. */
    private void publish(String text) {
        // The long content and the images go as empty strings, and the state and type are the
        // fixed strings "1" and "0".
        ExternalFactory.getInstance().createFeedback().publishDynamics(UserUtils.getAccessTokenHeader(), source, text, "",
                String.valueOf(planId), "", "1", "0", UserUtils.getUid(), null, new AbsFeedbackData() {
                    @Override
                    public void pulishDynamicsSuc(final boolean isSuccess, final DynamicsBean bean) {
                        // Finishing the screen or touching the button must happen on the UI
                        // thread, whatever thread the callback arrives on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Success needs both the flag and a bean. A true flag with a null
                                // bean counts as a failure, because the caller expects the bean in
                                // the result.
                                if (isSuccess && bean != null) {
                                    Intent data = new Intent();
                                    data.putExtra("intent_study_plan_dynamic", bean);
                                    setResult(RESULT_OK, data);
                                    finish();
                                } else {
                                    // The typed text stays in the field, so pressing again resends
                                    // it.
                                    tvSubmit.setEnabled(true);
                                }
                            }
                        });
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
