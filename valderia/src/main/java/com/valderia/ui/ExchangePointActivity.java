/*
 * Shows a prize passed as an IntegralListBean together with the points it takes and the user's
 * total. Unless the page was opened as a record, it offers an exchange button. The exchange
 * request answers through a callback. tell() moves each outcome to the main thread and shows its
 * message, and only on success sets RESULT_OK and closes the page.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peldavan.net.abs.AbsIntegralExchangeData;
import com.peldavan.net.bean.ExchangePointBean;
import com.peldavan.net.bean.IntegralListBean;
import com.peldavan.net.factory.ExternalFactory;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.util.UserUtils;

import java.io.Serializable;

/**
 * A prize of the points shop ("intent_point"): its title and the points it takes, beside the
 * user's points ("intent_total_score"); from the prize list it is exchanged here.
 */
public class ExchangePointActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This page shares the plan-rule layout with BetPointActivity. Here the picture is hidden
        // and the rule text holds the prize details.
        setContentView(R.layout.activity_va_plan_rule);
        initView();
        initListener();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_va_title)).setText(R.string.va_prize);
        findViewById(R.id.iv_va_plan).setVisibility(View.GONE);
        Serializable point = getIntent().getSerializableExtra("intent_point");
        // A missing extra, or one of another type, leaves the rule text unchanged and shows no
        // exchange button.
        if (point instanceof IntegralListBean) {
            final IntegralListBean prize = (IntegralListBean) point;
            ((TextView) findViewById(R.id.tv_va_rule)).setText(getString(R.string.va_prize_info, prize.getPrize_title(),
                    prize.getPrize_score(), getIntent().getIntExtra("intent_total_score", 0)));
            // From the prize list ("intent_page" false) the prize can be exchanged; a record shows it only.
            if (!getIntent().getBooleanExtra("intent_page", false)) {
                TextView exchange = findViewById(R.id.tv_va_submit);
                exchange.setText(R.string.va_prize_exchange);
                exchange.setVisibility(View.VISIBLE);
                exchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The prize is final so the listener can read its id when clicked.
                        exchange(prize.getId());
                    }
                });
            }
        }
    }

    private void exchange(int prizeId) {
        // No comparison of points is made on this page. Whatever the request reports, success or
        // error text, is what the user sees.
        ExternalFactory.getInstance().createIntegralExchangeReq().exchangePoint(UserUtils.getAccessTokenHeader(), prizeId, null, new AbsIntegralExchangeData() {
            @Override
            public void exchangePointSuc(ExchangePointBean bean) {
                tell(getString(R.string.va_prize_exchanged), true);
            }

            @Override
            public void getErrData(int code, String errMsg, String url) {
                // Error, parse-error and exception replies all show their message and leave the
                // page open, so the exchange can be tried again.
                tell(errMsg, false);
            }

            @Override
            public void getParserErrData(int code, String errMsg, String url) {
                tell(errMsg, false);
            }

            @Override
            public void getExceptionData(int code, String errMsg, String url) {
                tell(errMsg, false);
            }
        });
    }

    /**
     * done is true only for a successful exchange. Every other call shows the toast and keeps the
     * page.
     */
    private void tell(final String message, final boolean done) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ExchangePointActivity.this, message, Toast.LENGTH_SHORT).show();
                if (done) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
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
