/*
 * Displays one help answer: the HTML passed in the res_dada extra is rendered in a WebView under a
 * title bar whose left control closes the screen and whose right text opens FeedBackActivity. The
 * data-binding layout is set in onCreate before initData, which reaches every view through the
 * binding.
 */
package com.valderia.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.databinding.ActivityQuestionInfoBinding;
import com.valderia.util.Utils;

public class QuestionInfoActivity extends BaseActivity {

    ActivityQuestionInfoBinding binding;
    String content;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_info);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initData() {
        binding.includeTitle.tvPublicTitle.setText("常见问题");
        binding.includeTitle.tvPublicRight.setText(getResources().getString(R.string.text_feedback));
        binding.includeTitle.tvPublicRight.setTextColor(getResources().getColor(R.color.color_9));
        content = getIntent().getStringExtra("res_dada");
        Utils.setWebView(binding.content,this,false);
        // Text inside the page is rendered at 250 percent of its normal size.
        binding.content.getSettings().setTextZoom(250);
        // With a null base URL the HTML loads with no origin, so relative links inside it have
        // nothing to resolve against.
        binding.content.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public void initListener() {
        binding.includeTitle.llPublicLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.includeTitle.tvPublicRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuestionInfoActivity.this, FeedBackActivity.class);
                startActivity(intent);
            }
        });
    }
}
