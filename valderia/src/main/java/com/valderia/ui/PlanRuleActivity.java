/*
 * Shows a study plan's rules or its initiators' introduction from intent extras alone: the title,
 * the HTML text and a picture URL. No request is made, so getDataFromNet and getDataFromDB stay
 * empty. Everything is set up in initView, before the back button gets its listener.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.util.BaseOptions;

/**
 * A study plan's rules ("intent_study_rule_type" 0) or its initiators' introduction (1): the
 * text of "intent_study_plan_rule" (HTML) under the plan's picture.
 */
public class PlanRuleActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_va_plan_rule);
        initView();
        initListener();
    }

    @Override
    public void initView() {
        // A missing extra gives 0. Only exactly 1 picks the initiator title, and every other value
        // shows the rules title.
        int type = getIntent().getIntExtra("intent_study_rule_type", 0);
        ((TextView) findViewById(R.id.tv_va_title)).setText(type == 1 ? R.string.va_plan_initiator : R.string.va_plan_rule);
        String rule = getIntent().getStringExtra("intent_study_plan_rule");
        ((TextView) findViewById(R.id.tv_va_rule)).setText(TextUtils.isEmpty(rule) ? "" : Html.fromHtml(rule));
        // Universal Image Loader fetches the picture asynchronously with the course picture
        // options; the URL extra may be absent.
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("intent_study_plan_image_url"),
                (ImageView) findViewById(R.id.iv_va_plan), BaseOptions.getInstance().getCourseImgOptions());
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
    }

    @Override
    public void getDataFromDB() {
    }

    @Override
    public void getDataFromNet() {
    }
}
