/*
 * Shows a screen for publishing a voice comment, with a title bar, a back control and a
 * PublishVoiceFragment in the content container. onCreate sets up the status bar and layout, then
 * binds the views, reads plan_id and configures the fragment, and finally wires the back click.
 * Permission results that reach the activity are passed on to the fragment held in
 * publishVoiceFragment.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.fragment.PublishVoiceFragment;

/**
 * 语音发表评论
 */
public class CommentVoiceSendActivity extends BaseActivity {

    TextView title;
    View back;
    PublishVoiceFragment publishVoiceFragment;
    int planId = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉轿式状态栏设置
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_comment_voice_send);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title = findViewById(R.id.tv_public_title);
        title.setText("发表评论");
        back = findViewById(R.id.ll_public_left);
    }

    @Override
    public void initData() {
        // A missing extra gives 0, the same as the field default.
        planId = getIntent().getIntExtra("plan_id", 0);
        // If the container already holds a PublishVoiceFragment, that fragment gets the same plan
        // id and comment flag and is reused, so no second fragment is added on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof PublishVoiceFragment) {
            publishVoiceFragment = (PublishVoiceFragment) getSupportFragmentManager().findFragmentById(R.id.content);
            publishVoiceFragment.setPlanId(planId);
            publishVoiceFragment.setComment(true);
            return;
        }
        publishVoiceFragment = new PublishVoiceFragment();
        publishVoiceFragment.setPlanId(planId);
        publishVoiceFragment.setComment(true);
        // The fragment is created and added in code, into the content container, after planId and
        // the comment flag are set.
        getSupportFragmentManager().beginTransaction().add(R.id.content, publishVoiceFragment).commit();
    }

    @Override
    public void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each result is handed on whatever its request code, so the fragment must check the codes
        // itself.
        if (publishVoiceFragment != null) {
            publishVoiceFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
