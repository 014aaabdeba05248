package com.valderia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.peldavan.net.bean.IntegralListBean;
import com.valderia.R;
import com.valderia.base.BaseActivity;

import java.io.Serializable;

/**
 * A prize of the points shop ("intent_point"): its title and the points it takes, beside the
 * user's points ("intent_total_score").
 */
public class ExchangePointActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_va_plan_rule);
        initView();
        initListener();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_va_title)).setText(R.string.va_prize);
        findViewById(R.id.iv_va_plan).setVisibility(View.GONE);
        Serializable point = getIntent().getSerializableExtra("intent_point");
        if (point instanceof IntegralListBean) {
            IntegralListBean prize = (IntegralListBean) point;
            ((TextView) findViewById(R.id.tv_va_rule)).setText(getString(R.string.va_prize_info, prize.getPrize_title(),
                    prize.getPrize_score(), getIntent().getIntExtra("intent_total_score", 0)));
        }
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
