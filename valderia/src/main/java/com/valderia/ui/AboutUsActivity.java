/*
 * Shows the static about screen. onCreate sets up the status bar and layout, binds the header
 * views, fills the about text, records a load log under the page id ABOUT, and finally wires the
 * back button. onResume and onPause mark the start and end of the page for StatService under the
 * same label.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.util.LogBeanUtil;

/**
 * 关于我们页
 */


public class AboutUsActivity extends BaseActivity {
    /**
     * tv_about_us:关于信息
     * ll_public_left:返回按钮
     */
    private TextView tvAboutUs;
    private View ivLeft;

    /**
     * 加载布局
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(AboutUsActivity.this, 1);
        setContentView(R.layout.activity_about_us);
        initView();
        initData();
        // pageID must be set before the log call on the next line, which reads it.
        pageID = "ABOUT";
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "关于界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "关于界面");
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        tvAboutUs = findViewById(R.id.tv_about_us);
       TextView tvRight = findViewById(R.id.tv_public_right);
        // The header's right-hand action is hidden but still takes up its space, so the title
        // stays in the same position.
        tvRight.setVisibility(View.INVISIBLE);
        TextView tvTitle = findViewById(R.id.tv_public_title);
        tvTitle.setText(getString(R.string.text_about_us));
        ivLeft = findViewById(R.id.ll_public_left);

    }

    @Override
    public void initData() {
        // The about text resource is parsed as HTML, so markup in the string shows as formatting.
        tvAboutUs.setText(Html.fromHtml(getResources().getString(R.string.text_about_app)));//添加文本内容
    }

    @Override
    public void initListener() {
        // The header's left area closes this screen.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutUsActivity.this.finish();
            }
        });
    }

}
